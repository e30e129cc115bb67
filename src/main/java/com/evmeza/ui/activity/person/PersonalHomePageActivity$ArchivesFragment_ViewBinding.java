/*
 * Binds an ArchivesFragment to its layout. The constructor finds each required view under source
 * by id, checks its type, stores it in the matching fragment field, and routes clicks on the
 * editArchives card to onViewClicked. unbind undoes this by nulling every field it filled and
 * removing that click listener, so it can run only once per binding.
 */
package com.evmeza.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;

public class PersonalHomePageActivity$ArchivesFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; unbind sets it to null, which is how a second unbind call is caught.
   */
  private PersonalHomePageActivity.ArchivesFragment target;

  /**
   * Held only so unbind can detach the click listener placed on the editArchives view.
   */
  private View view2131230901;

  @UiThread
  public PersonalHomePageActivity$ArchivesFragment_ViewBinding(final PersonalHomePageActivity.ArchivesFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if source holds no view with this id; the text names the field and method in that
    // error message.
    view = Utils.findRequiredView(source, R.id.editArchives, "field 'editArchives' and method 'onViewClicked'");
    // Fails if the found view is not a CardView, rather than leaving a wrong type in the field.
    target.editArchives = Utils.castView(view, R.id.editArchives, "field 'editArchives'", CardView.class);
    view2131230901 = view;
    // The debouncing listener ignores a click that comes while an earlier one is still pending, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textSchool = Utils.findRequiredViewAsType(source, R.id.textSchool, "field 'textSchool'", TextView.class);
    target.textSigningCompany = Utils.findRequiredViewAsType(source, R.id.textSigningCompany, "field 'textSigningCompany'", TextView.class);
    target.textTrainingInstitutions = Utils.findRequiredViewAsType(source, R.id.textTrainingInstitutions, "field 'textTrainingInstitutions'", TextView.class);
    target.textNativePlace = Utils.findRequiredViewAsType(source, R.id.textNativePlace, "field 'textNativePlace'", TextView.class);
    target.textHeight = Utils.findRequiredViewAsType(source, R.id.textHeight, "field 'textHeight'", TextView.class);
    target.textWidth = Utils.findRequiredViewAsType(source, R.id.textWidth, "field 'textWidth'", TextView.class);
    target.textBWH = Utils.findRequiredViewAsType(source, R.id.textBWH, "field 'textBWH'", TextView.class);
    target.perLinear = Utils.findRequiredViewAsType(source, R.id.perLinear, "field 'perLinear'", LinearLayout.class);
    target.textCreateTime = Utils.findRequiredViewAsType(source, R.id.textCreateTime, "field 'textCreateTime'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.textWebsite = Utils.findRequiredViewAsType(source, R.id.textWebsite, "field 'textWebsite'", TextView.class);
    target.perCompany = Utils.findRequiredViewAsType(source, R.id.perCompany, "field 'perCompany'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomePageActivity.ArchivesFragment target = this.target;
    // A binding can be cleared only once; a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editArchives = null;
    target.textSchool = null;
    target.textSigningCompany = null;
    target.textTrainingInstitutions = null;
    target.textNativePlace = null;
    target.textHeight = null;
    target.textWidth = null;
    target.textBWH = null;
    target.perLinear = null;
    target.textCreateTime = null;
    target.textAddress = null;
    target.textWebsite = null;
    target.perCompany = null;

    // The listener captures the fragment, so removing it keeps the view from holding the fragment
    // after unbind.
    view2131230901.setOnClickListener(null);
    view2131230901 = null;
  }
}
