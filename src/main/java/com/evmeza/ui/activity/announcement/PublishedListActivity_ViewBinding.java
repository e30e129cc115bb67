/*
 * Binds the published-list screen's views to PublishedListActivity fields and routes back-button
 * clicks to its onViewClicked. The one-argument constructor searches the activity's whole window
 * decor view. unbind nulls the four fields and removes the click listener, and it may run only
 * once.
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

public class PublishedListActivity_ViewBinding implements Unbinder {
  private PublishedListActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View imgBackView;

  @UiThread
  public PublishedListActivity_ViewBinding(PublishedListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishedListActivity_ViewBinding(final PublishedListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores rapid repeat clicks that arrive right after one it has
    // handled.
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
    PublishedListActivity target = this.target;
    // A second unbind finds target already null and throws.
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
