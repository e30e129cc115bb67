/*
 * Binds the fragment's list view and release button to views found in a given root, and routes
 * debounced clicks on the button to the fragment's no-argument onViewClicked. unbind reverses this
 * by nulling the fields and detaching the listener.
 */
package com.evmeza.ui.activity.announcement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;
import com.evmeza.view.DayStatisticeListView;

public class MyAcDetailsActivity$MyAcDetailsFragment_ViewBinding implements Unbinder {
  private MyAcDetailsActivity.MyAcDetailsFragment target;

  private View butReleaseView;

  @UiThread
  public MyAcDetailsActivity$MyAcDetailsFragment_ViewBinding(MyAcDetailsActivity.MyAcDetailsFragment target,
      View source) {
    this.target = target;

    target.workRecyclerView = Utils.findRequiredViewAsType(source, R.id.workRecyclerView, "field 'workRecyclerView'", DayStatisticeListView.class);
    View view;
    // The button view is also kept in its own field so that unbind can remove the click listener
    // after the fragment's field has been nulled.
    view = Utils.findRequiredView(source, R.id.butRelease, "field 'butRelease' and method 'onViewClicked'");
    target.butRelease = Utils.castView(view, R.id.butRelease, "field 'butRelease'", Button.class);
    butReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAcDetailsActivity.MyAcDetailsFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workRecyclerView = null;
    target.butRelease = null;

    butReleaseView.setOnClickListener(null);
    butReleaseView = null;
  }
}
