/*
 * Binds the screen's back button, title, list and pull-to-refresh layout to the activity's fields,
 * and sends back-button clicks to onViewClicked through a debouncing listener. unbind clears those
 * fields and the listener, and it throws if called twice.
 */
package com.evmeza.ui.activity.announcement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.evmeza.R;

public class MyAcActivity_ViewBinding implements Unbinder {
  private MyAcActivity target;

  private View imgBackView;

  @UiThread
  public MyAcActivity_ViewBinding(MyAcActivity target) {
    // The decor view holds the whole window content, so every id from the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAcActivity_ViewBinding(final MyAcActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // The view is kept here because unbind must remove its click listener after the activity's
    // imgBack field has been nulled.
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // DebouncingOnClickListener passes only the first of several rapid taps on to
        // onViewClicked.
        target.onViewClicked();
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAcActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textTitle = null;
    target.rvList = null;
    target.ptrClassicFrameLayout = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
