/*
 * Keeps the view passed to attachView until detachView clears it, so mvpView is null before attach
 * and after detach.
 */
package com.evmeza.mvp.presenter.impl;

import com.evmeza.mvp.presenter.MvpPresenter;
import com.evmeza.mvp.view.MvpView;

/**
 * mvp presenter层基类：持有当前绑定的view，解绑后置空
 */
public class MvpBasePresenter<V extends MvpView> implements MvpPresenter<V> {
    protected V mvpView;

    @Override
    public void attachView(V mMvpView) {
        this.mvpView = mMvpView;
    }

    @Override
    public void detachView() {
        this.mvpView = null;
    }
}
