/*
 * View contract for screens that load data of type M: show loading, deliver data, reveal content,
 * or report an exception.
 */
package com.evmeza.mvp.view.impl;

import com.evmeza.mvp.view.MvpView;

/**
 * 可以刷新数据的View
 */
public interface MvpLceView<M> extends MvpView {
    void showLoading(boolean pullToRefresh);

    void showData(M data);

    void showContent();

    void showError(Exception exception, boolean pullToRefresh);
}
