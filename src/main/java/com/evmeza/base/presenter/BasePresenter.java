/*
 * Abstract presenter that keeps the Context it was built with and creates its model lazily through
 * bindModel() on the first getModel() call.
 */
package com.evmeza.base.presenter;

import android.content.Context;

import com.evmeza.base.model.BaseModel;
import com.evmeza.mvp.presenter.impl.MvpBasePresenter;

/**
 * presenter基类：保存上下文，第一次用到model时通过bindModel创建
 */
public abstract class BasePresenter<M extends BaseModel> extends MvpBasePresenter {
    private Context context;
    private M model;

    public BasePresenter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * If bindModel returns null, nothing is cached and the next call tries again.
     */
    public M getModel() {
        if (model == null) {
            model = bindModel();
        }
        return model;
    }

    public abstract M bindModel();
}
