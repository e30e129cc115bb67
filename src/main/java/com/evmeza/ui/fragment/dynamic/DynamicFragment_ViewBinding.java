/*
 * Connects DynamicFragment's views to its fields in the style of ButterKnife generated bindings.
 * The constructor looks up the three required views in the given root and routes debounced clicks
 * on sy_pj to onViewClicked. unbind clears those fields and the click listener, and a second
 * unbind throws IllegalStateException.
 */
package com.evmeza.ui.fragment.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View syPjView;

  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sy_pj, "field 'syPj' and method 'onViewClicked'");
    target.syPj = Utils.castView(view, R.id.sy_pj, "field 'syPj'", ImageView.class);
    syPjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.textHaadNum = Utils.findRequiredViewAsType(source, R.id.textHaadNum, "field 'textHaadNum'", TextView.class);
    target.dynamicListView = Utils.findRequiredViewAsType(source, R.id.dynamicListView, "field 'dynamicListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    // Nulling target first marks the binding as cleared for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.syPj = null;
    target.textHaadNum = null;
    target.dynamicListView = null;

    syPjView.setOnClickListener(null);
    syPjView = null;
  }
}
