/*
 * Presenter for the personal order list; it supplies MyOrderModel to BasePresenter and implements
 * MyOrderView.Presenter.
 */
package com.evmeza.ui.activity.myorder.personal_order.mvp;

import android.content.Context;

import com.evmeza.base.presenter.BasePresenter;

public class MyOrderPersent extends BasePresenter<MyOrderModel> implements MyOrderView.Presenter {
    public MyOrderPersent(Context context) {
        super(context);
    }
    @Override
    public MyOrderModel bindModel() {
        return new MyOrderModel(getContext());
    }
    @Override
    public void setReg(String mobile, String password, String email, MyOrderView.View View) {


    }
}
