/*
 * Typed wrappers over SPUtils.
 */
package com.evmeza.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 轻量级存储（与SPUtils同一个文件 share_data），get按默认值的类型读出并原样返回该类型。
 */
public class SharedPreferenceUtil {

    public static void put(Context context, String key, Object value) {
        SPUtils.put(context, key, value);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultValue) {
        // The cast is unchecked, so a stored value of another type fails only where the caller
        // assigns it.
        return (T) SPUtils.get(context, key, defaultValue);
    }
}
