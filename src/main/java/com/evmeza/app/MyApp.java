/*
 * Keeps the running Application in a static field from onCreate, so code without an Activity can
 * reach a Context.
 */
package com.evmeza.app;

import android.app.Application;

/**
 * 应用入口，getInstance()给没有页面上下文的地方（Toast、资源、Glide）使用
 */
public class MyApp extends Application {
    private static MyApp instance;

    /**
     * Returns null until onCreate has run.
     */
    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
