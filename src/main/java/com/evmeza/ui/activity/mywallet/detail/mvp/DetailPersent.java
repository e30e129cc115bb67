/*
 * Presenter for the wallet detail screen: BasePresenter calls bindModel to obtain a DetailModel
 * built with the presenter's Context, and doWeChatLogin passes its three arguments unchanged to
 * that model.
 */
package com.evmeza.ui.activity.mywallet.detail.mvp;

import android.content.Context;

import com.evmeza.base.presenter.BasePresenter;
import com.evmeza.ui.activity.person.personview.PersonView;

public class DetailPersent extends BasePresenter<DetailModel> implements DetailView.Presenter {
    public DetailPersent(Context context) {
        super(context);
    }


    @Override
    public DetailModel bindModel() {
        return new DetailModel(getContext());
    }


    public void doWeChatLogin(String telephone, String vercode, PersonView.CallBack callBack) {
        getModel().doWeChatLogin(telephone, vercode, callBack);
    }


    @Override
    public void setReg(String name, String type, String item, DetailView.View view) {

    }



}
