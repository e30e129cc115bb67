/*
 * Fills NumberActivity's annotated fields and click handler. The constructor looks up each view by
 * id under a root view, casts it to the field's type, stores it on the activity, and gives the
 * three clickable views a listener that forwards to onViewClicked. It keeps its own references to
 * those three views so unbind can detach their listeners later. unbind clears everything once; a
 * second call fails, so one binding object pairs with one activity lifetime.
 */
package com.evmeza.ui.activity.install.number;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;

public class NumberActivity_ViewBinding implements Unbinder {
  private NumberActivity target;

  private View imgBackView;

  private View relativeChangePhoneView;

  private View relativeChangePasswordView;

  @UiThread
  public NumberActivity_ViewBinding(NumberActivity target) {
    // Using the window's decor view as root means ids are searched across the whole window, so
    // this only works after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NumberActivity_ViewBinding(final NumberActivity target, View source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, the lookup fails and the description string names
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores a repeat tap that arrives straight after the first, so a
    // quick double tap on a row does not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one step; they get no listener, so no copy of
    // them is kept here.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.textPhone, "field 'textPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeChangePhone, "field 'relativeChangePhone' and method 'onViewClicked'");
    target.relativeChangePhone = Utils.castView(view, R.id.relativeChangePhone, "field 'relativeChangePhone'", RelativeLayout.class);
    relativeChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeChangePassword, "field 'relativeChangePassword' and method 'onViewClicked'");
    target.relativeChangePassword = Utils.castView(view, R.id.relativeChangePassword, "field 'relativeChangePassword'", RelativeLayout.class);
    relativeChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberActivity target = this.target;
    // target is nulled on the first call, so calling unbind again reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textTitle = null;
    target.textPhone = null;
    target.relativeChangePhone = null;
    target.relativeChangePassword = null;

    // Each anonymous listener captures target; removing them drops that route from the views back
    // to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    relativeChangePhoneView.setOnClickListener(null);
    relativeChangePhoneView = null;
    relativeChangePasswordView.setOnClickListener(null);
    relativeChangePasswordView = null;
  }
}
