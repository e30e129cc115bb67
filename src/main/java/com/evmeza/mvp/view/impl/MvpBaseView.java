package com.evmeza.mvp.view.impl;

import com.evmeza.mvp.view.MvpView;

/**
 * view 层 所有activitY 继承
 */
public abstract class MvpBaseView implements MvpView {
}
