/*
 * Connects RegisterActivity's fields and click handlers to its layout. The constructor finds each
 * required view in the source and casts it into the matching field. For the eight clickable views
 * it keeps a reference and adds a listener that forwards to onViewClicked. unbind undoes all of
 * this once: it clears the activity's fields, removes the listeners and drops the kept views. A
 * second call throws.
 */
package com.evmeza.ui.activity.reg;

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

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the marker that the bindings are already cleared.
     */
    private RegisterActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners later.
     */
    private View zcGrView;
    private View zcGsView;
    private View zcYzmView;
    private View zcView;
    private View yszcView;
    private View fuxyView;
    private View imgBackView;
    private View imageCheckBoxView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Using the window's decor view as the source lets the lookup find ids anywhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is not in the layout; the description string names the
        // field and method for that error.
        view = Utils.findRequiredView(source, R.id.zc_gr, "field 'zcGr' and method 'onViewClicked'");
        target.zcGr = Utils.castView(view, R.id.zc_gr, "field 'zcGr'", Button.class);
        zcGrView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive while a previous click is
        // still being handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.zc_gs, "field 'zcGs' and method 'onViewClicked'");
        target.zcGs = Utils.castView(view, R.id.zc_gs, "field 'zcGs'", Button.class);
        zcGsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handlers are found and cast in one step, and no reference is kept
        // because unbind has no listener to remove.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.registerMobIntput = Utils.findRequiredViewAsType(source, R.id.register_mob_intput, "field 'registerMobIntput'", EditText.class);
        target.pwdMm = Utils.findRequiredViewAsType(source, R.id.pwd_mm, "field 'pwdMm'", EditText.class);
        target.zcYz = Utils.findRequiredViewAsType(source, R.id.zc_yz, "field 'zcYz'", EditText.class);
        view = Utils.findRequiredView(source, R.id.zc_yzm, "field 'zcYzm' and method 'onViewClicked'");
        target.zcYzm = Utils.castView(view, R.id.zc_yzm, "field 'zcYzm'", Button.class);
        zcYzmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.pwdWjmm = Utils.findRequiredViewAsType(source, R.id.pwd_wjmm, "field 'pwdWjmm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.zc, "field 'zc' and method 'onViewClicked'");
        target.zc = Utils.castView(view, R.id.zc, "field 'zc'", Button.class);
        zcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yszc, "field 'yszc' and method 'onViewClicked'");
        target.yszc = Utils.castView(view, R.id.yszc, "field 'yszc'", TextView.class);
        yszcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fuxy, "field 'fuxy' and method 'onViewClicked'");
        target.fuxy = Utils.castView(view, R.id.fuxy, "field 'fuxy'", TextView.class);
        fuxyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // imgBack calls the no-argument overload, which only finishes the activity. The
                // others pass the view so the switch can read its id.
                target.onViewClicked();
            }
        });
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imageCheckBox, "field 'imageCheckBox' and method 'onViewClicked'");
        target.imageCheckBox = Utils.castView(view, R.id.imageCheckBox, "field 'imageCheckBox'", ImageView.class);
        imageCheckBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind, or one after a failed construction, finds target null and throws
        // instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the activity no longer holds its views after unbinding.
        target.zcGr = null;
        target.zcGs = null;
        target.textView = null;
        target.registerMobIntput = null;
        target.pwdMm = null;
        target.zcYz = null;
        target.zcYzm = null;
        target.pwdWjmm = null;
        target.zc = null;
        target.yszc = null;
        target.fuxy = null;
        target.imgBack = null;
        target.textTitle = null;
        target.imageCheckBox = null;

        // Each listener captures target, so it is removed before the view reference is dropped;
        // otherwise the views would keep the activity reachable.
        zcGrView.setOnClickListener(null);
        zcGrView = null;
        zcGsView.setOnClickListener(null);
        zcGsView = null;
        zcYzmView.setOnClickListener(null);
        zcYzmView = null;
        zcView.setOnClickListener(null);
        zcView = null;
        yszcView.setOnClickListener(null);
        yszcView = null;
        fuxyView.setOnClickListener(null);
        fuxyView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imageCheckBoxView.setOnClickListener(null);
        imageCheckBoxView = null;
    }
}
