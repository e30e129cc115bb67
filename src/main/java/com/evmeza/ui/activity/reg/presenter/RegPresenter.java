/*
 * Forwards each registration-screen request unchanged to a RegModel and adds no checks or state of
 * its own. The View passed in travels with the call, so the model reports the result straight to
 * that callback.
 */
package com.evmeza.ui.activity.reg.presenter;

import android.content.Context;

import com.evmeza.base.presenter.BasePresenter;
import com.evmeza.ui.activity.reg.model.RegModel;
import com.evmeza.ui.activity.reg.view.RegView;

public class RegPresenter extends BasePresenter<RegModel >implements RegView.Presenter {

    public RegPresenter(Context context) {
        super(context);
    }

    /**
     * Creates a fresh RegModel, and with it a new Retrofit client, from the presenter's context.
     */
    @Override
    public RegModel bindModel() {
       return new RegModel(getContext());
    }

    /**
     * All six methods keep the argument order they receive; any reordering for the API happens in
     * the model.
     */
    @Override
    public void setReg(String mobile, String password, String vercode, String nickname, RegView.View callBack, String sign) {
        getModel().setReg( mobile,  password,  vercode,  nickname,  callBack,  sign);

    }

    @Override
    public void setSmsSend(String mobile, String type, RegView.View callBack, String sign) {
        getModel().setSmsSend( mobile,  type,  callBack,  sign);
    }

    @Override
    public void setResetPass(String mobile, String vercode, String password, RegView.View callBack) {
        // Stays in mobile, vercode, password order here; the model swaps vercode and password for
        // rx_resetpass.
        getModel().setResetPass( mobile,  vercode,  password,  callBack);
    }

    @Override
    public void setSms(String mobile, String vercode, RegView.View callBack, String sign) {
        getModel().setSms( mobile,  vercode,  callBack,  sign);
    }

    @Override
    public void setPassword(String mobile, String password, String vercode, RegView.View callBack) {
        getModel().setPassword( mobile,  password,  vercode,  callBack);
    }

    @Override
    public void setSmsAuth(String mobile, String vercode, RegView.View callBack) {
        getModel().setSmsAuth(mobile,vercode,callBack);
    }
}
