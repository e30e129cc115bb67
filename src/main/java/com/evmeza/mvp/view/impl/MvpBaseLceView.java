/*
 * Gives all four MvpLceView callbacks empty bodies, so a subclass overrides only the loading,
 * data, content or error steps it uses.
 */
package com.evmeza.mvp.view.impl;

/**
 * MvpBaseLceView<M> 用户自己可以继承 MvpLceView<M> 实现其中希望实现的方法
 */
public abstract class MvpBaseLceView<M> implements MvpLceView<M> {
    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showData(M model) {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(Exception e, boolean pullToRefresh) {

    }
}
