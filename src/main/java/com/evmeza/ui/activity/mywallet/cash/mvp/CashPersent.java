/*
 * Acts as the presenter for the cash withdrawal screen. It supplies its model through bindModel
 * and forwards calls to that model.
 */
package com.evmeza.ui.activity.mywallet.cash.mvp;

import android.content.Context;

import com.evmeza.base.presenter.BasePresenter;
import com.evmeza.ui.activity.person.personview.PersonView;

public class CashPersent extends BasePresenter<CashModel> implements CashView.Presenter {

    public CashPersent(Context context) {
        super(context);
    }

    @Override
    public CashModel bindModel() {
        // Builds a new CashModel on each call, using the presenter's Context.
        return new CashModel(getContext());
    }


    @Override
    public void setReg(String userId, String drawAmount, String payPassword, String bankName, String bankAccount, PersonView.View view) {

    }

    public void doWeChatLogin(String account, String password, PersonView.CallBack back) {
        // Passes the arguments unchanged to the model.
        getModel().doWeChatLogin(account,password,back);

    }


}
