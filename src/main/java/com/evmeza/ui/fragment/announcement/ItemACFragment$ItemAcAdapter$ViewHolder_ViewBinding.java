/*
 * Generated ButterKnife binder for ItemAcAdapter.ViewHolder: the constructor fills the holder's
 * seven view fields from the inflated item layout, and unbind nulls them again. Construction must
 * come first, and unbind may run only once per binder.
 */
package com.evmeza.ui.fragment.announcement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmeza.R;

public class ItemACFragment$ItemAcAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemACFragment.ItemAcAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from the source view or is the wrong widget type, so
   * the item layout must contain all seven views.
   */
  @UiThread
  public ItemACFragment$ItemAcAdapter$ViewHolder_ViewBinding(
      ItemACFragment.ItemAcAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.textNum, "field 'textNum'", TextView.class);
    target.textPersonnelRequirements = Utils.findRequiredViewAsType(source, R.id.textPersonnelRequirements, "field 'textPersonnelRequirements'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.textSource = Utils.findRequiredViewAsType(source, R.id.textSource, "field 'textSource'", TextView.class);
    target.tvTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_typeLabel, "field 'tvTypeLabel'", TextView.class);
    target.textSurplusTime = Utils.findRequiredViewAsType(source, R.id.textSurplusTime, "field 'textSurplusTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemACFragment.ItemAcAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textNum = null;
    target.textPersonnelRequirements = null;
    target.imgHead = null;
    target.textSource = null;
    target.tvTypeLabel = null;
    target.textSurplusTime = null;
  }
}
