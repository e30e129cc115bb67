/*
 * Fills the seven view fields of one invitation-list row holder by looking up ids inside that
 * row's item view. It throws an IllegalStateException if an id is missing or has the wrong class.
 * It sets no click listeners, so unbind only nulls the holder's fields and refuses a second call.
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

public class InvitationListActivity$ItemInvListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private InvitationListActivity.ItemInvListAdapter.MyViewHolder target;

  @UiThread
  public InvitationListActivity$ItemInvListAdapter$MyViewHolder_ViewBinding(InvitationListActivity.ItemInvListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Lookups are scoped to source, the row's own item view, so each holder binds to its own row
    // even though every row uses the same ids.
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvEmolument = Utils.findRequiredViewAsType(source, R.id.tv_emolument, "field 'tvEmolument'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llLook = Utils.findRequiredViewAsType(source, R.id.ll_look, "field 'llLook'", LinearLayout.class);
    target.seeLinearLayout = Utils.findRequiredViewAsType(source, R.id.seeLinearLayout, "field 'seeLinearLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationListActivity.ItemInvListAdapter.MyViewHolder target = this.target;
    // target is nulled right after this check, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
