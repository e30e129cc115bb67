/*
 * Binds a DynamicFragment to its layout. The sendDynamic card is stored and its clicks call
 * onViewClicked, and dynamicListView is stored as a DayStatisticeListView. unbind nulls both
 * fields, detaches the listener, and fails if run twice.
 */
package com.evmeza.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;
import com.evmeza.view.DayStatisticeListView;

public class PersonalHomePageActivity$DynamicFragment_ViewBinding implements Unbinder {
  private PersonalHomePageActivity.DynamicFragment target;

  private View view2131231348;

  @UiThread
  public PersonalHomePageActivity$DynamicFragment_ViewBinding(final PersonalHomePageActivity.DynamicFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws when no view with this id exists under source, so a layout without the card fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.sendDynamic, "field 'sendDynamic' and method 'onViewClicked'");
    target.sendDynamic = Utils.castView(view, R.id.sendDynamic, "field 'sendDynamic'", CardView.class);
    view2131231348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Also type-checked: the view must be a DayStatisticeListView.
    target.dynamicListView = Utils.findRequiredViewAsType(source, R.id.dynamicListView, "field 'dynamicListView'", DayStatisticeListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomePageActivity.DynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendDynamic = null;
    target.dynamicListView = null;

    // Detaching drops the listener's reference to the fragment.
    view2131231348.setOnClickListener(null);
    view2131231348 = null;
  }
}
