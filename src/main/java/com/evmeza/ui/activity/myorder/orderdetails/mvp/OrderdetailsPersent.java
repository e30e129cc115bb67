/*
 * Presenter for the order-details screen; it plugs OrderdetailsModel into BasePresenter and
 * implements OrderdetailsView.Presenter.
 */
package com.evmeza.ui.activity.myorder.orderdetails.mvp;

import android.content.Context;

import com.evmeza.base.presenter.BasePresenter;

public class OrderdetailsPersent extends BasePresenter<OrderdetailsModel> implements OrderdetailsView.Presenter {
    public OrderdetailsPersent(Context context) {
        super(context);
    }
    @Override
    public OrderdetailsModel bindModel() {
        return new OrderdetailsModel(getContext());
    }
    @Override
    public void setReg(String mobile, String password, String email, String userName, OrderdetailsView.View View) {


    }
}
