/*
 * Binds the tgk and dtk LinearLayouts of a ReleaseFrafment's view into its fields and sends clicks
 * on either one to onViewClicked. unbind undoes both steps and may run only once.
 */
package com.evmeza.ui.fragment.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;

public class ReleaseFrafment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which treats null as proof the bindings were already cleared.
   */
  private ReleaseFrafment target;

  /**
   * Kept so unbind can still detach the listener after target.tgk has been set to null.
   */
  private View tgkView;

  private View dtkView;

  @UiThread
  public ReleaseFrafment_ViewBinding(final ReleaseFrafment target, View source) {
    this.target = target;

    View view;
    // If the view is absent, findRequiredView throws IllegalStateException, and the quoted
    // description names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.tgk, "field 'tgk' and method 'onViewClicked'");
    target.tgk = Utils.castView(view, R.id.tgk, "field 'tgk'", LinearLayout.class);
    tgkView = view;
    // The debouncing listener lets only one click through until it re-enables, so a double tap
    // opens a single activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtk, "field 'dtk' and method 'onViewClicked'");
    target.dtk = Utils.castView(view, R.id.dtk, "field 'dtk'", LinearLayout.class);
    dtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseFrafment target = this.target;
    // A second unbind throws here rather than detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tgk = null;
    target.dtk = null;

    // The stored views are used because the fragment's fields were set to null above.
    tgkView.setOnClickListener(null);
    tgkView = null;
    dtkView.setOnClickListener(null);
    dtkView = null;
  }
}
