/*
 * Binds PwdActivity's view fields to views found by ID under a root view, and routes clicks on
 * five of those views to onViewClicked. The constructor looks up each required view and casts it
 * to its field's type. It also keeps the clickable views in its own fields so that unbind can
 * remove their listeners. unbind clears the activity's fields and those listeners, and it may be
 * called only once.
 */
package com.evmeza.ui.activity.pwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;

public class PwdActivity_ViewBinding implements Unbinder {
    private PwdActivity target;

    private View loginFhView;
    private View loginZcView;
    private View pwdWjmmView;
    private View pwdLoginView;
    private View pwdYzmView;

    @UiThread
    public PwdActivity_ViewBinding(PwdActivity target) {
        // When no root is given, lookups start from the window's decor view, which contains the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PwdActivity_ViewBinding(final PwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is absent, and this text names the field and method in
        // that error message.
        view = Utils.findRequiredView(source, R.id.login_fh, "field 'loginFh' and method 'onViewClicked'");
        target.loginFh = Utils.castView(view, R.id.login_fh, "field 'loginFh'", ImageView.class);
        loginFhView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, which
        // forwards the clicked view so onViewClicked can switch on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_zc, "field 'loginZc' and method 'onViewClicked'");
        target.loginZc = Utils.castView(view, R.id.login_zc, "field 'loginZc'", TextView.class);
        loginZcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // textView, pwdMm and loginPwdIntput take no clicks, so each is found and cast in one step
        // and no reference is kept here.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.pwdMm = Utils.findRequiredViewAsType(source, R.id.pwd_mm, "field 'pwdMm'", EditText.class);
        view = Utils.findRequiredView(source, R.id.pwd_wjmm, "field 'pwdWjmm' and method 'onViewClicked'");
        target.pwdWjmm = Utils.castView(view, R.id.pwd_wjmm, "field 'pwdWjmm'", TextView.class);
        pwdWjmmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_login, "field 'pwdLogin' and method 'onViewClicked'");
        target.pwdLogin = Utils.castView(view, R.id.pwd_login, "field 'pwdLogin'", Button.class);
        pwdLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_yzm, "field 'pwdYzm' and method 'onViewClicked'");
        target.pwdYzm = Utils.castView(view, R.id.pwd_yzm, "field 'pwdYzm'", TextView.class);
        pwdYzmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.loginPwdIntput = Utils.findRequiredViewAsType(source, R.id.login_pwd_intput, "field 'loginPwdIntput'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PwdActivity target = this.target;
        // A null target doubles as the "already unbound" flag, so a second call throws instead of
        // touching null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginFh = null;
        target.loginZc = null;
        target.textView = null;
        target.pwdMm = null;
        target.pwdWjmm = null;
        target.pwdLogin = null;
        target.pwdYzm = null;
        target.loginPwdIntput = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        loginFhView.setOnClickListener(null);
        loginFhView = null;
        loginZcView.setOnClickListener(null);
        loginZcView = null;
        pwdWjmmView.setOnClickListener(null);
        pwdWjmmView = null;
        pwdLoginView.setOnClickListener(null);
        pwdLoginView = null;
        pwdYzmView.setOnClickListener(null);
        pwdYzmView = null;
    }
}
