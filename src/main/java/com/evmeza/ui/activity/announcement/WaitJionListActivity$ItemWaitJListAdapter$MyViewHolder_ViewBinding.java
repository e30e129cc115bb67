/*
 * Fills the view fields of one invitation-row holder from a row view and clears them again. The
 * constructor looks up each view by id and type and stores it in the holder. `unbind()` reverses
 * that by dropping the seven references.
 */
package com.evmeza.ui.activity.announcement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmeza.R;

public class WaitJionListActivity$ItemWaitJListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WaitJionListActivity.ItemWaitJListAdapter.MyViewHolder target;

  /**
   * Every lookup is required. A row layout that lacks one of these ids, or has the wrong view type
   * for it, fails here while the holder is being built, not later when a row is bound.
   */
  @UiThread
  public WaitJionListActivity$ItemWaitJListAdapter$MyViewHolder_ViewBinding(
      WaitJionListActivity.ItemWaitJListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvEmolument = Utils.findRequiredViewAsType(source, R.id.tv_emolument, "field 'tvEmolument'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llLook = Utils.findRequiredViewAsType(source, R.id.ll_look, "field 'llLook'", LinearLayout.class);
    target.seeLinearLayout = Utils.findRequiredViewAsType(source, R.id.seeLinearLayout, "field 'seeLinearLayout'", RelativeLayout.class);
  }

  /**
   * This can run once per binding. The target reference is cleared first, so a second call finds
   * null and throws instead of clearing a holder twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    WaitJionListActivity.ItemWaitJListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder fields are nulled through the local copy after the binding has let go of its own
    // reference.
    this.target = null;

    target.tvPost = null;
    target.tvEmolument = null;
    target.tvDuration = null;
    target.tvSynopsis = null;
    target.tvDate = null;
    target.llLook = null;
    target.seeLinearLayout = null;
  }
}
