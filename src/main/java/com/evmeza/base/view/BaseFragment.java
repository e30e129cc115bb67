/*
 * Base fragment that inflates its layout once per instance and reuses that view each time the view
 * is recreated, detaching it from any earlier parent first. After the view is created, it reads
 * stored user fields through SPUtils and passes them to the getUserInfo hook, then calls initData
 * only on the first pass. Subclasses supply the layout id and initContentView, and override the
 * empty getUserInfo and initData hooks as needed.
 */
package com.evmeza.base.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmeza.mvp.presenter.impl.MvpBasePresenter;
import com.evmeza.mvp.view.impl.MvpFragment;
import com.evmeza.utils.SPUtils;

public abstract class BaseFragment<P extends MvpBasePresenter> extends MvpFragment<P> {
    /**
     * Cached root view, kept for the life of the fragment instance so that inflation and
     * initContentView each run only once.
     */
    private View viewContent;

    //根据contentView获取布局文件
    public abstract int getContentView();

    //初始化控件
    public abstract void initContentView(View viewContent);

    //是否已初始化数据
    private boolean isInit;

    @Override
    public P bindPresenter() {
        // Returns no presenter; subclasses that need one override this method.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (viewContent == null) {
            // attachToRoot is false because the fragment system attaches the returned view itself.
            viewContent = inflater.inflate(getContentView(), container, false);
            initContentView(viewContent);
        }
        //处理缓存View的父布局,从父布局中移除缓存的View
        ViewGroup parent = (ViewGroup) viewContent.getParent();
        if (parent != null) {
            // A cached view still attached to an earlier container cannot be added to another
            // parent, so it is removed here first.
            parent.removeView(viewContent);
        }
        return viewContent;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Each cast assumes the key was stored with that type. A mismatch throws
            // ClassCastException, which is caught below, and then getUserInfo is skipped for that
            // pass. Missing keys fall back to 0, to an empty string, or to -200 for integral.
            int userId = (int) SPUtils.get(getActivity(), "userId", 0);
            int sex = (int) SPUtils.get(getActivity(), "sex", 0);
            String sessionId = (String) SPUtils.get(getActivity(), "sessionId", "");
            String signature = (String) SPUtils.get(getActivity(), "signature", "");
            String birthday = (String) SPUtils.get(getActivity(), "birthday", "");
            String nickName = (String) SPUtils.get(getActivity(), "nickName", "");
            String phone = (String) SPUtils.get(getActivity(), "phone", "");
            String pwd = (String) SPUtils.get(getActivity(), "pwd", "");
            String userName = (String) SPUtils.get(getActivity(), "userName", "");
            int whetherVip = (int) SPUtils.get(getActivity(), "whetherVip", 0);
            String pwd_mingwen = (String) SPUtils.get(getActivity(), "pwd_mingwen", "");
            int integral = (int) SPUtils.get(getActivity(), "integral", -200);
            String userIcon = (String) SPUtils.get(getActivity(), "userIcon", "");
            getUserInfo(userId, userIcon, sessionId, pwd, pwd_mingwen, nickName, phone, userName, whetherVip, sex, signature, birthday, integral);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Error", "sp:轻量级存储取出失败");
        }
        // isInit persists across view recreation, so initData runs once per fragment instance
        // while getUserInfo runs on every onViewCreated.
        if (!isInit) {
            isInit = true;
            initData();
        }
    }


    /**
     * 获取用户信息
     */
    public void getUserInfo(int userId, String userIcon, String sessionId, String pwd, String pwd_mingwen, String nickName, String phone, String userName, int whetherVip, int sex, String signature, String birthday, int integral) {

    }

    /**
     * Empty hook for subclasses, called once after the first view creation.
     */
    public void initData() {

    }
}
