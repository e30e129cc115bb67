/*
 * Converts dp to pixels with the screen density.
 */
package com.evmeza.ui.activity.web;

import android.content.Context;

/**
 * 屏幕密度换算
 */
public class UIUtil {

    public static float getdensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adds 0.5 before truncating so the value rounds: 3dp at density 2.5 is 7.5, which gives
        // 8px.
        return (int) (dpValue * getdensity(context) + 0.5f);
    }
}
