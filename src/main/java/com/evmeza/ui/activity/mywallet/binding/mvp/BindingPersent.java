/*
 * Presenter for the card-binding MVP: bindModel supplies a BindingModel built from getContext(),
 * and doWeChatLogin forwards its three arguments unchanged to the model obtained through getModel.
 */
package com.evmeza.ui.activity.mywallet.binding.mvp;

import android.content.Context;

import com.evmeza.base.presenter.BasePresenter;
import com.evmeza.ui.activity.person.personview.PersonView;

public class BindingPersent extends BasePresenter<BindingModel> implements BindingView.Presenter {


    public BindingPersent(Context mContext) {
        super(mContext);
    }

    @Override
    public BindingModel bindModel() {
        return new BindingModel(getContext());
    }

    @Override
    public void setReg(String userId, String bankName, String accountName, String bankAccount, BindingView.View view) {
    }
    public void doWeChatLogin(String getOpenId, String name, PersonView.CallBack callBack) {
        getModel().doWeChatLogin(getOpenId,name,callBack);
    }

}
