/*
 * Minimal screen that only shows the activity_test layout; initCreate does nothing and no
 * presenter is bound.
 */
package com.evmeza.ui.activity;

import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.mvp.presenter.impl.MvpBasePresenter;

public class TestActivity extends BaseActivtiy {

    @Override
    protected int bindLayout() {
        return R.layout.activity_test;
    }

    @Override
    protected void initCreate() {

    }

    @Override
    public MvpBasePresenter bindPresenter() {
        return null;
    }
}
