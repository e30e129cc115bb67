/*
 * Abstract base for models: it holds the Context passed in and makes subclasses implement WeChat
 * login, which reports back through a PwdView.CallBack.
 */
package com.evmeza.base.model;

import android.content.Context;

import com.evmeza.mvp.model.impl.MvpBaseModel;
import com.evmeza.ui.activity.pwd.view.PwdView;

/**
 * model基类
 */
public abstract class BaseModel extends MvpBaseModel {
    protected Context context;

    public BaseModel(Context context) {
        this.context = context;
    }

    public abstract void doWeChatLogin(String code, String state, PwdView.CallBack callBack);
}
