/*
 * Base Activity that registers itself with ActivityManagerUtil, builds its view, attaches a
 * presenter and runs initCreate in onCreate. In onDestroy it removes the registration, detaches
 * the presenter and drops any EventBus subscription. It also passes permission results to
 * PermissionGen and offers keyboard and colour helpers.
 */
package com.evmeza.base.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evmeza.mvp.presenter.impl.MvpBasePresenter;
import com.evmeza.mvp.view.MvpView;
import com.evmeza.utils.ActivityManagerUtil;

import org.greenrobot.eventbus.EventBus;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * activity基类。onCreate依次：记录页面 → onCreateView(默认setContentView(bindLayout())) →
 * bindPresenter → initCreate。构造时不碰Context：有的子类会被new出来当EventBus事件发送。
 */
public abstract class BaseActivtiy<P extends MvpBasePresenter> extends AppCompatActivity implements MvpView {
    protected P presenter;
    protected Activity activity;
    protected ActivityManagerUtil activityManagerUtil = ActivityManagerUtil.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        activityManagerUtil.addActivity(this);
        // The view is built before bindPresenter, so the presenter and initCreate can count on the
        // layout being set.
        onCreateView(savedInstanceState);
        presenter = bindPresenter();
        // bindPresenter may return null for pages without a presenter; the same check guards
        // detachView in onDestroy.
        if (presenter != null) {
            presenter.attachView(this);
        }
        initCreate();
    }

    /**
     * 设置页面布局，DataBinding页面重写它
     */
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(bindLayout());
    }

    protected abstract int bindLayout();

    protected abstract void initCreate();

    public abstract P bindPresenter();

    /**
     * 注册EventBus（已注册则跳过），页面销毁时注销
     */
    public void registerEventBus() {
        // EventBus throws when a subscriber registers twice, hence the check; calling this more
        // than once has no further effect.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public int toGetColor(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        // With no focused view, the decor view's window token still names the window to hide the
        // keyboard from.
        if (view == null) {
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Unlike hideKeyboard, this does nothing when no view has focus.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 关闭所有打开的页面
     */
    public static void finishAll() {
        ActivityManagerUtil.getInstance().finishAll();
    }

    /**
     * 权限申请结果交给PermissionGen，由它调用页面的@PermissionSuccess/@PermissionFail方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityManagerUtil.removeActivity(this);
        if (presenter != null) {
            presenter.detachView();
        }
        // The check leaves pages that never called registerEventBus alone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
