/*
 * Binds the nine views of one list row into a MyViewHolder and clears them again in unbind. No
 * click listeners are attached here, so unbind only nulls fields. Every lookup is required, so the
 * row layout must contain all nine ids with matching types.
 */
package com.evmeza.ui.activity.announcement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmeza.R;

public class MyCollectActivity$ItemMycListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyCollectActivity.ItemMycListAdapter.MyViewHolder target;

  /**
   * Called from the holder's own constructor with the inflated row as source. A missing or
   * mistyped view throws IllegalStateException naming the field.
   */
  @UiThread
  public MyCollectActivity$ItemMycListAdapter$MyViewHolder_ViewBinding(MyCollectActivity.ItemMycListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    // Field names differ from layout ids here (tv_artistName feeds tvArtistName), so a rename on
    // either side must keep this mapping in step.
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tv_artistName, "field 'tvArtistName'", TextView.class);
    target.tvOccupationOne = Utils.findRequiredViewAsType(source, R.id.tv_occupation_one, "field 'tvOccupationOne'", TextView.class);
    target.tvOccupationTwo = Utils.findRequiredViewAsType(source, R.id.tv_occupation_two, "field 'tvOccupationTwo'", TextView.class);
    target.tvOccupationThree = Utils.findRequiredViewAsType(source, R.id.tv_occupation_three, "field 'tvOccupationThree'", TextView.class);
    target.tvOccupationFour = Utils.findRequiredViewAsType(source, R.id.tv_occupation_four, "field 'tvOccupationFour'", TextView.class);
    target.llOccupation = Utils.findRequiredViewAsType(source, R.id.ll_occupation, "field 'llOccupation'", LinearLayout.class);
    target.llCancelCollect = Utils.findRequiredViewAsType(source, R.id.ll_cancelCollect, "field 'llCancelCollect'", LinearLayout.class);
    target.rlCollectInfo = Utils.findRequiredViewAsType(source, R.id.rl_collect_info, "field 'rlCollectInfo'", RelativeLayout.class);
  }

  /**
   * Throws if called twice, since this.target is cleared before the fields are nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity.ItemMycListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvArtistName = null;
    target.tvOccupationOne = null;
    target.tvOccupationTwo = null;
    target.tvOccupationThree = null;
    target.tvOccupationFour = null;
    target.llOccupation = null;
    target.llCancelCollect = null;
    target.rlCollectInfo = null;
  }
}
