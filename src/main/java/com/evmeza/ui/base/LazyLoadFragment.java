/*
 * Defers a fragment's first data load until its view exists and the fragment is visible.
 * onCreateView inflates the layout through data binding and runs initView, then initData. Both
 * onActivityCreated and setUserVisibleHint call prepareFetchData, which calls fetchData at most
 * once per view lifetime.
 */
package com.evmeza.ui.base;

import android.arch.lifecycle.ViewModel;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载fragment：布局用DataBinding填充；页面可见且视图已创建后才调用一次fetchData()
 * （放在ViewPager里时，切换到该页才加载）。
 */
public abstract class LazyLoadFragment<B extends ViewDataBinding, VM extends ViewModel> extends BaseFragment {
    protected B binding;
    private boolean isViewInitiated;
    private boolean isDataInitiated;

    /**
     * Left empty: this base injects no presenter.
     */
    @Override
    protected void injectPresenter() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, attachLayoutId(), container, false);
        View view = binding.getRoot();
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A ViewPager can set the hint before the view exists; prepareFetchData then waits until
        // onActivityCreated has marked the view ready.
        prepareFetchData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 视图重建后重新加载
        isViewInitiated = false;
        isDataInitiated = false;
    }

    private void prepareFetchData() {
        if (getUserVisibleHint() && isViewInitiated && !isDataInitiated) {
            // Set before fetchData runs, so a call made during fetchData cannot start a second
            // load.
            isDataInitiated = true;
            fetchData();
        }
    }

    protected abstract int attachLayoutId();

    protected abstract void initData() throws NullPointerException;

    protected abstract void initView(View view);

    /**
     * 第一次对用户可见时加载数据
     */
    public abstract void fetchData();
}
