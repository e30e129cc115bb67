/*
 * Binds InvitationListActivity's back icon, title, list and pull-to-refresh frame from the
 * activity's decor view. It fails if an id is missing or has the wrong class. Only the back icon
 * gets a listener, which calls the no-argument onViewClicked. unbind clears the four fields and
 * that listener, and throws if called again.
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

public class InvitationListActivity_ViewBinding implements Unbinder {
  private InvitationListActivity target;

  private View imgBackView;

  @UiThread
  public InvitationListActivity_ViewBinding(InvitationListActivity target) {
    // Searches the whole window through the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationListActivity_ViewBinding(final InvitationListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debounced, so a second tap on back that comes before re-enabling is posted to the main
    // thread is dropped, and finish runs once.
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
    InvitationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textTitle = null;
    target.rvList = null;
    target.ptrClassicFrameLayout = null;

    // Removing the listener drops the reference it holds to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
