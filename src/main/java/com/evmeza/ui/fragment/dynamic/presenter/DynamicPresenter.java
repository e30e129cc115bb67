/*
 * Presenter for the dynamic screen. It creates its DynamicModel from the presenter's context and
 * forwards WeChat login requests to that model.
 */
package com.evmeza.ui.fragment.dynamic.presenter;

import android.content.Context;

import com.evmeza.base.presenter.BasePresenter;
import com.evmeza.ui.fragment.dynamic.model.DynamicModel;
import com.evmeza.ui.fragment.dynamic.view.DynamicView;

public class DynamicPresenter extends BasePresenter<DynamicModel> implements DynamicView.Presenter {
    public DynamicPresenter(Context context) {
        super(context);
    }

    @Override
    public DynamicModel bindModel() {
        return new DynamicModel(getContext());
    }

    @Override
    public void setReg(String access_token, String title, DynamicView.View view) {

    }

    /**
     * A DynamicView.CallBack can be passed straight to the model because it extends
     * PwdView.CallBack, the type the model's doWeChatLogin expects.
     */
    public void doWeChatLogin(String openId, String unionId, DynamicView.CallBack callBack) {
        getModel().doWeChatLogin(openId, unionId, callBack);
    }
}
