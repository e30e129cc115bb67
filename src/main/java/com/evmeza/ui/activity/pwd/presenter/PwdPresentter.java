/*
 * Presenter for the PwdView contract that forwards setReg and doWeChatLogin, with their arguments
 * unchanged, to the PwdModel returned by getModel().
 */
package com.evmeza.ui.activity.pwd.presenter;

import android.content.Context;

import com.evmeza.base.presenter.BasePresenter;
import com.evmeza.ui.activity.pwd.model.PwdModel;
import com.evmeza.ui.activity.pwd.view.PwdView;

public class PwdPresentter extends BasePresenter<PwdModel> implements PwdView.Presenter {
    public PwdPresentter(Context context) {
        super(context);
    }

    @Override
    public void setReg(String s, String s1, PwdView.View view) {
        getModel().setReg(s, s1, view);
    }

    public void doWeChatLogin(String s, String s1, PwdView.CallBack callBack) {
        getModel().doWeChatLogin(s, s1, callBack);
    }

    /**
     * A new PwdModel is built on each call, using the presenter's Context.
     */
    @Override
    public PwdModel bindModel() {
        return new PwdModel(getContext());
    }
}
