/*
 * Shows short toasts from any thread, posting to a handler on the main looper when called from
 * another thread.
 */
package com.evmeza.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast工具：可在任意线程调用，统一在主线程显示
 */
public class ToastUtils {
    /**
     * Created once, on the main looper.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(Context context, final String msg) {
        // The application context is used so the posted runnable does not hold on to an activity.
        final Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
