package com.evmeza.mvp.view;

/**
 * view 层 所有activitY 和fragment
 */
public interface MvpView {
}
