/**
 * Stand-in for the unserved com.gyf.barlibrary (ImmersionBar) library: immersive status and
 * navigation bars. The chained calls collect the settings; init() applies them to the
 * activity's window (bar colours, system UI flags, soft input mode, title bar padding, keyboard
 * watching); destroy() stops the keyboard watching.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class ImmersionBar {

    /** The settings one init() applies; addTag / getTag keep and bring back copies. */
    private static class Params implements Cloneable {
        int statusBarColor = Color.TRANSPARENT;
        int navigationBarColor = Color.BLACK;
        float statusBarAlpha;
        float navigationBarAlpha;
        boolean darkFont;
        boolean fullScreen;
        BarHide barHide = BarHide.FLAG_SHOW_BAR;
        boolean fitsSystemWindows;
        boolean keyboardEnable;
        int keyboardMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        OnKeyboardListener keyboardListener;
        View titleBar;

        @Override
        protected Params clone() {
            try {
                return (Params) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private final Activity activity;
    private Params params = new Params();
    private final Map<String, Params> tags = new HashMap<>();
    private ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher;
    private final Set<View> padded = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static boolean isSupportStatusBarDarkFont() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public ImmersionBar transparentStatusBar() {
        params.statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar transparentNavigationBar() {
        params.navigationBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar transparentBar() {
        return transparentStatusBar().transparentNavigationBar();
    }

    /** How much black is laid over the status bar colour (0 none, 1 opaque). */
    public ImmersionBar statusBarAlpha(float alpha) {
        params.statusBarAlpha = alpha;
        return this;
    }

    public ImmersionBar navigationBarAlpha(float alpha) {
        params.navigationBarAlpha = alpha;
        return this;
    }

    public ImmersionBar barAlpha(float alpha) {
        return statusBarAlpha(alpha).navigationBarAlpha(alpha);
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        params.darkFont = darkFont;
        return this;
    }

    /** Only Flyme OS has its own status bar font colour; nothing to apply on this system. */
    public ImmersionBar flymeOSStatusBarFontColor(int color) {
        return this;
    }

    /** Content is laid out under the navigation bar too. */
    public ImmersionBar fullScreen(boolean fullScreen) {
        params.fullScreen = fullScreen;
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        params.barHide = barHide;
        return this;
    }

    /** The content keeps clear of the bars. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        params.fitsSystemWindows = fits;
        return this;
    }

    /** For the action bar case; no action bar padding is added by this stand-in. */
    public ImmersionBar supportActionBar(boolean support) {
        return this;
    }

    /** Forgets the title bar view set so far. */
    public ImmersionBar removeSupportAllView() {
        params.titleBar = null;
        return this;
    }

    public ImmersionBar addTag(String tag) {
        tags.put(tag, params.clone());
        return this;
    }

    public ImmersionBar getTag(String tag) {
        Params saved = tags.get(tag);
        if (saved != null) params = saved.clone();
        return this;
    }

    public ImmersionBar reset() {
        params = new Params();
        return this;
    }

    /** Watch the soft keyboard (and report it to the OnKeyboardListener). */
    public ImmersionBar keyboardEnable(boolean enable) {
        params.keyboardEnable = enable;
        return this;
    }

    public ImmersionBar setOnKeyboardListener(OnKeyboardListener listener) {
        params.keyboardListener = listener;
        return this;
    }

    public ImmersionBar keyboardMode(int softInputMode) {
        params.keyboardMode = softInputMode;
        return this;
    }

    /** A title bar drawn under the status bar: init() makes it taller by the status bar height and pads its top. */
    public ImmersionBar titleBar(View view) {
        params.titleBar = view;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(overlay(params.statusBarColor, params.statusBarAlpha));
        window.setNavigationBarColor(overlay(params.navigationBarColor, params.navigationBarAlpha));
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (params.fullScreen) flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        if (params.barHide == BarHide.FLAG_HIDE_BAR) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        if (params.darkFont && isSupportStatusBarDarkFont()) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
        window.setSoftInputMode(params.keyboardMode);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content.getChildCount() > 0) content.getChildAt(0).setFitsSystemWindows(params.fitsSystemWindows);
        if (params.titleBar != null) padTitleBar(params.titleBar);
        watchKeyboard();
    }

    public void destroy() {
        if (keyboardWatcher != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
            keyboardWatcher = null;
        }
    }

    private static int overlay(int color, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        float keep = 1 - a / 255f;
        int outAlpha = a + Math.round(Color.alpha(color) * keep);
        return Color.argb(outAlpha, Math.round(Color.red(color) * keep), Math.round(Color.green(color) * keep),
                Math.round(Color.blue(color) * keep));
    }

    /** Once per view: the status bar height is added to its height and its top padding. */
    private void padTitleBar(View view) {
        if (!padded.add(view)) return;
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }

    private void watchKeyboard() {
        destroy();
        if (!params.keyboardEnable || params.keyboardListener == null) return;
        final View decor = activity.getWindow().getDecorView();
        final OnKeyboardListener listener = params.keyboardListener;
        keyboardWatcher = new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int height = Math.max(0, decor.getHeight() - visible.bottom);
                if (height > decor.getHeight() / 4 != lastHeight > decor.getHeight() / 4) {
                    listener.onKeyboardChange(height > decor.getHeight() / 4, height);
                }
                lastHeight = height;
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
    }
}
