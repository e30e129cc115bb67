/*
 * Contract for presenters that hold one MvpView subtype between attachView and detachView.
 */
package com.evmeza.mvp.presenter;

import com.evmeza.mvp.view.MvpView;

/**
 * presenter 层获取数据，更新view
 */
public interface MvpPresenter<V extends MvpView> {
    void attachView(V mMvpView);

    void detachView();
}
