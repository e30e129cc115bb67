/*
 * Wires one list row's views into a MyViewHolder and later clears them. The constructor looks up
 * six views in the row by id, casts each to the type of the matching holder field and stores it
 * there. unbind drops the holder reference and nulls the same six fields, so a second unbind
 * fails.
 */
package com.evmeza.ui.activity.announcement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmeza.R;

public class PublishedListActivity$ItemPubListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind so that a repeated call can be detected.
   */
  private PublishedListActivity.ItemPubListAdapter.MyViewHolder target;

  @UiThread
  public PublishedListActivity$ItemPubListAdapter$MyViewHolder_ViewBinding(PublishedListActivity.ItemPubListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or the view has another type, so
    // the item layout must contain all six ids.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.textSource = Utils.findRequiredViewAsType(source, R.id.textSource, "field 'textSource'", TextView.class);
    target.textState = Utils.findRequiredViewAsType(source, R.id.textState, "field 'textState'", TextView.class);
    target.textSynopsis = Utils.findRequiredViewAsType(source, R.id.textSynopsis, "field 'textSynopsis'", TextView.class);
    target.textSurplusTime = Utils.findRequiredViewAsType(source, R.id.textSurplusTime, "field 'textSurplusTime'", TextView.class);
    target.seeLinearLayout = Utils.findRequiredViewAsType(source, R.id.seeLinearLayout, "field 'seeLinearLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishedListActivity.ItemPubListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.textSource = null;
    target.textState = null;
    target.textSynopsis = null;
    target.textSurplusTime = null;
    target.seeLinearLayout = null;
  }
}
