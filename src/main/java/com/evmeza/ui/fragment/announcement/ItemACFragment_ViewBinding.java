/*
 * Binds the announcement list fragment's RecyclerView, found by id under the given root view, to
 * its rvList field, and clears that field on unbind; if the view is missing, the constructor
 * throws.
 */
package com.evmeza.ui.fragment.announcement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmeza.R;

public class ItemACFragment_ViewBinding implements Unbinder {
  private ItemACFragment target;

  @UiThread
  public ItemACFragment_ViewBinding(ItemACFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemACFragment target = this.target;
    // Only one unbind is allowed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
