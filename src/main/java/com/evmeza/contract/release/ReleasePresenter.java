/*
 * Presenter for the release contract with no logic of its own: BasePresenter is given a
 * ReleaseModel through bindModel. Each Presenter method hands its parameter map and callback
 * unchanged to the model from getModel().
 */
package com.evmeza.contract.release;

import android.content.Context;

import com.evmeza.base.presenter.BasePresenter;

import java.util.Map;

public class ReleasePresenter  extends BasePresenter<ReleaseModel> implements MainRelease.Presenter {


    public ReleasePresenter(Context context) {
        super(context);
    }

    /**
     * Builds the model with the presenter's context, which ReleaseModel later needs for the
     * login-expiry prompt.
     */
    @Override
    public ReleaseModel bindModel() {
        return new ReleaseModel(this.getContext());
    }

    @Override
    public void occupationList(Map<String, Object> params, MainRelease.IView callBack) {
        this.getModel().occupationList(params, callBack);
    }

    @Override
    public void announcementAdd(Map<String, Object> params, MainRelease.IView callBack) {
        this.getModel().announcementAdd(params, callBack);
    }

    @Override
    public void alipay(Map<String, Object> params, MainRelease.IView callBack) {
        // Payment calls are forwarded like the rest; the model decides which client to use.
        this.getModel().alipay(params, callBack);
    }

    @Override
    public void wxpay(Map<String, Object> params, MainRelease.IView callBack) {
        this.getModel().wxpay(params, callBack);
    }

    @Override
    public void walletPay(Map<String, Object> params, MainRelease.IView callBack) {
        this.getModel().walletPay(params, callBack);
    }

    @Override
    public void uploadPic(Map<String, Object> params, MainRelease.IView callBack) {
        this.getModel().uploadPic(params, callBack);
    }

    @Override
    public void walletPaySetQuery(Map<String, Object> params, MainRelease.IView callBack) {
        this.getModel().walletPaySetQuery(params, callBack);
    }
}
