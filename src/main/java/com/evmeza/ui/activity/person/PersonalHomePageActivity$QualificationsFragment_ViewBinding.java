/*
 * Binds a QualificationsFragment to its layout. It uses the editArchives id for a clickable
 * CardView whose clicks call onViewClicked, and stores qualificationsListView. unbind nulls both
 * fields and detaches that listener, failing if the binding was already cleared.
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

public class PersonalHomePageActivity$QualificationsFragment_ViewBinding implements Unbinder {
  private PersonalHomePageActivity.QualificationsFragment target;

  /**
   * Holds the editArchives view only so unbind can remove its click listener.
   */
  private View view2131230901;

  @UiThread
  public PersonalHomePageActivity$QualificationsFragment_ViewBinding(final PersonalHomePageActivity.QualificationsFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.editArchives, "field 'editArchives' and method 'onViewClicked'");
    target.editArchives = Utils.castView(view, R.id.editArchives, "field 'editArchives'", CardView.class);
    view2131230901 = view;
    // onViewClicked takes no view argument, so this is the only view that can reach it through
    // this binding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.qualificationsListView = Utils.findRequiredViewAsType(source, R.id.qualificationsListView, "field 'qualificationsListView'", DayStatisticeListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomePageActivity.QualificationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a later unbind call hits the check above.
    this.target = null;

    target.editArchives = null;
    target.qualificationsListView = null;

    view2131230901.setOnClickListener(null);
    view2131230901 = null;
  }
}
