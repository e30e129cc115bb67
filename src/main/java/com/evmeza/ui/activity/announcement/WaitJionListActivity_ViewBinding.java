/*
 * Wires the activity's back button, title, list and refresh layout to their fields, and routes
 * back-button taps to `onViewClicked`. `unbind` clears those fields and the stored click listener.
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

public class WaitJionListActivity_ViewBinding implements Unbinder {
  private WaitJionListActivity target;

  private View imgBackView;

  @UiThread
  public WaitJionListActivity_ViewBinding(WaitJionListActivity target) {
    // The one-argument form searches the window's decor view, so every id must be somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitJionListActivity_ViewBinding(final WaitJionListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls `finish()` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    WaitJionListActivity target = this.target;
    // Calling `unbind()` twice throws, because the first call nulls `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textTitle = null;
    target.rvList = null;
    target.ptrClassicFrameLayout = null;

    // The listener is removed from the stored view itself. The listener holds the activity, so
    // this drops the view's hold on it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
