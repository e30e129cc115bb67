/*
 * Keeps one app-wide list of activities that callers register and unregister themselves. This lets
 * pages of one class, or every page, be finished from anywhere.
 */
package com.evmeza.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录当前打开的activity，用于关闭指定页面或全部页面
 */
public class ActivityManagerUtil {
    private static final ActivityManagerUtil instance = new ActivityManagerUtil();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityManagerUtil() {
    }

    public static ActivityManagerUtil getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are kept; removeActivity drops one occurrence per call.
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭该类型的所有打开的页面
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy so the list may change while activities are being finished; only the
        // exact class matches, not its subclasses.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
