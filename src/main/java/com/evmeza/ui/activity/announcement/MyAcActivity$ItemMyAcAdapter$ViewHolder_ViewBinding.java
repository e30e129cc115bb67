/*
 * Finds each view of one list row by its id in the inflated row and stores it on the holder's
 * fields, then clears those fields again in unbind. The constructor fails through
 * findRequiredViewAsType if an id is missing or has the wrong view type.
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

public class MyAcActivity$ItemMyAcAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAcActivity.ItemMyAcAdapter.ViewHolder target;

  @UiThread
  public MyAcActivity$ItemMyAcAdapter$ViewHolder_ViewBinding(MyAcActivity.ItemMyAcAdapter.ViewHolder target,
      View source) {
    // The holder is kept so unbind can null the same holder's fields later.
    this.target = target;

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
    MyAcActivity.ItemMyAcAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound at most
    // once.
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
