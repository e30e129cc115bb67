/*
 * Ties a presenter's lifetime to the fragment. onCreate takes the presenter from bindPresenter and
 * attaches the fragment as its view, and onDestroy detaches it.
 */
package com.evmeza.mvp.view.impl;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evmeza.mvp.presenter.impl.MvpBasePresenter;
import com.evmeza.mvp.view.MvpView;

/**
 * mvp view层 fragment基类：创建时绑定presenter，销毁时解绑
 */
public abstract class MvpFragment<P extends MvpBasePresenter> extends Fragment implements MvpView {
    protected P presenter;

    public abstract P bindPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = bindPresenter();
        // bindPresenter may return null for a screen without a presenter, so both attach and
        // detach check for it.
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
