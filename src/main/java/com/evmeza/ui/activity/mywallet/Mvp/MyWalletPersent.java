/*
 * Presenter for the wallet screen: bindModel supplies a MyWalletModel built from the presenter's
 * own context, and doWeChatLogin hands its three arguments unchanged to the model returned by
 * getModel.
 */
package com.evmeza.ui.activity.mywallet.Mvp;

import android.content.Context;

import com.evmeza.base.presenter.BasePresenter;
import com.evmeza.ui.activity.myorder.personal_order.mvp.MyOrderView;
import com.evmeza.ui.activity.person.personview.PersonView;

public class MyWalletPersent extends BasePresenter<MyWalletModel> implements MyWalletView.Presenter {


    public MyWalletPersent(Context mContext) {
        super(mContext);
    }

    @Override
    public MyWalletModel bindModel() {
        // Each call builds a new model from the context returned by getContext.
        return new MyWalletModel(getContext());
    }

    @Override
    public void setReg(String type, MyOrderView.View view) {

    }
    public void doWeChatLogin(String getOpenId, String name, PersonView.CallBack callBack) {
        getModel().doWeChatLogin(getOpenId,name,callBack);
    }

}
