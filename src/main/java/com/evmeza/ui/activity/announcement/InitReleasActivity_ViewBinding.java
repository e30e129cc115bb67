/*
 * Connects the release-form screen's views to fields on InitReleasActivity and sends clicks on
 * seven views to its one onViewClicked(View) handler, which gets the clicked view so it can tell
 * them apart. The constructor looks up every view by id and fails with an IllegalStateException if
 * an id is missing or has the wrong class. The View fields kept here exist only so unbind can
 * detach their listeners. unbind must follow binding exactly once: it clears the activity's fields
 * and all listeners, and a second call throws.
 */
package com.evmeza.ui.activity.announcement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;
import com.evmeza.view.ClearEditText;

public class InitReleasActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * caught.
   */
  private InitReleasActivity target;

  /**
   * Each of these View fields holds a clicked view only so unbind can remove its listener.
   * relativeScaleOfActivitiesView has no matching field on the activity.
   */
  private View butReleaseView;

  private View imgBackView;

  private View relativeEmployOccupationView;

  private View btnAllView;

  private View btnNvView;

  private View btnNanView;

  private View relativeScaleOfActivitiesView;

  @UiThread
  public InitReleasActivity_ViewBinding(InitReleasActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content tree
    // is reachable. The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitReleasActivity_ViewBinding(final InitReleasActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // absent. castView then throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.butRelease, "field 'butRelease' and method 'onViewClicked'");
    target.butRelease = Utils.castView(view, R.id.butRelease, "field 'butRelease'", Button.class);
    butReleaseView = view;
    // The debounced listener drops a second tap that comes before re-enabling is posted to the
    // main thread. The clicked view is passed on so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need only a field use the combined find-and-cast call and get no listener.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textScaleOfActivities = Utils.findRequiredViewAsType(source, R.id.textScaleOfActivities, "field 'textScaleOfActivities'", TextView.class);
    target.editActivityName = Utils.findRequiredViewAsType(source, R.id.editActivityName, "field 'editActivityName'", EditText.class);
    target.textEmployOccupation = Utils.findRequiredViewAsType(source, R.id.textEmployOccupation, "field 'textEmployOccupation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeEmployOccupation, "field 'relativeEmployOccupation' and method 'onViewClicked'");
    target.relativeEmployOccupation = Utils.castView(view, R.id.relativeEmployOccupation, "field 'relativeEmployOccupation'", RelativeLayout.class);
    relativeEmployOccupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSingleCommission = Utils.findRequiredViewAsType(source, R.id.editSingleCommission, "field 'editSingleCommission'", EditText.class);
    target.editRecruitNum = Utils.findRequiredViewAsType(source, R.id.editRecruitNum, "field 'editRecruitNum'", EditText.class);
    target.editContacts = Utils.findRequiredViewAsType(source, R.id.editContacts, "field 'editContacts'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    // These two fields are typed as the app's ClearEditText, so the layout has to use that class
    // for these ids or the cast fails.
    target.editPersonnelRequirements = Utils.findRequiredViewAsType(source, R.id.editPersonnelRequirements, "field 'editPersonnelRequirements'", ClearEditText.class);
    target.editJobContent = Utils.findRequiredViewAsType(source, R.id.editJobContent, "field 'editJobContent'", ClearEditText.class);
    // btn_all, btn_nv and btn_nan share the same handler. Only the passed view tells them apart.
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onViewClicked'");
    target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", Button.class);
    btnAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nv, "field 'btnNv' and method 'onViewClicked'");
    target.btnNv = Utils.castView(view, R.id.btn_nv, "field 'btnNv'", Button.class);
    btnNvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nan, "field 'btnNan' and method 'onViewClicked'");
    target.btnNan = Utils.castView(view, R.id.btn_nan, "field 'btnNan'", Button.class);
    btnNanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout is click-only: it is found but never stored on the activity, so only
    // relativeScaleOfActivitiesView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.relativeScaleOfActivities, "method 'onViewClicked'");
    relativeScaleOfActivitiesView = view;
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
    InitReleasActivity target = this.target;
    // A repeated unbind fails here instead of calling into already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the guard above trips on any later call even if a step
    // below throws.
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object still exists.
    target.butRelease = null;
    target.imgBack = null;
    target.textTitle = null;
    target.textScaleOfActivities = null;
    target.editActivityName = null;
    target.textEmployOccupation = null;
    target.relativeEmployOccupation = null;
    target.editSingleCommission = null;
    target.editRecruitNum = null;
    target.editContacts = null;
    target.editPhone = null;
    target.editPersonnelRequirements = null;
    target.editJobContent = null;
    target.btnAll = null;
    target.btnNv = null;
    target.btnNan = null;

    // Removing the listeners detaches the anonymous listeners, each holding the activity as
    // target, from the views.
    butReleaseView.setOnClickListener(null);
    butReleaseView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    relativeEmployOccupationView.setOnClickListener(null);
    relativeEmployOccupationView = null;
    btnAllView.setOnClickListener(null);
    btnAllView = null;
    btnNvView.setOnClickListener(null);
    btnNvView = null;
    btnNanView.setOnClickListener(null);
    btnNanView = null;
    relativeScaleOfActivitiesView.setOnClickListener(null);
    relativeScaleOfActivitiesView = null;
  }
}
