/*
 * Butter Knife view binding for UserAuthenticationActivity. The constructor looks up each required
 * view under a root view, casts it and assigns it to the activity's field. Five of those views get
 * debounced click listeners that all call target.onViewClicked. Those five are also kept in this
 * object's own fields, so unbind can clear their listeners after clearing the activity's fields.
 * unbind may run only once; a second call throws.
 */
package com.evmeza.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;

public class UserAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private UserAuthenticationActivity target;

  /**
   * This field and the four View fields after it hold the views that have listeners, because
   * unbind needs them after the activity's fields are nulled.
   */
  private View imgBackView;

  private View textSubmissionView;

  private View relativeIdCardPositiveView;

  private View relativeIdCardBackView;

  private View relativeLicenseView;

  /**
   * Uses the window's decor view as the root, so every lookup searches the activity's whole view
   * tree.
   */
  @UiThread
  public UserAuthenticationActivity_ViewBinding(UserAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws if the id is missing under source
   * or the view has the wrong type. The description string names the field in that error.
   */
  @UiThread
  public UserAuthenticationActivity_ViewBinding(final UserAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // This view is both assigned to a field and given a click listener, so it is fetched once and
    // then cast, rather than fetched twice.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one handler and pass the clicked view as its
        // argument.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use the combined find-and-cast call, and no extra reference is
    // kept for unbind.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textSubmission, "field 'textSubmission' and method 'onViewClicked'");
    target.textSubmission = Utils.castView(view, R.id.textSubmission, "field 'textSubmission'", TextView.class);
    textSubmissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeIdCardPositive, "field 'relativeIdCardPositive' and method 'onViewClicked'");
    target.relativeIdCardPositive = Utils.castView(view, R.id.relativeIdCardPositive, "field 'relativeIdCardPositive'", RelativeLayout.class);
    relativeIdCardPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeIdCardBack, "field 'relativeIdCardBack' and method 'onViewClicked'");
    target.relativeIdCardBack = Utils.castView(view, R.id.relativeIdCardBack, "field 'relativeIdCardBack'", RelativeLayout.class);
    relativeIdCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linearArtist and linearCompany are bound like textTitle; they have no click listener.
    target.linearArtist = Utils.findRequiredViewAsType(source, R.id.linearArtist, "field 'linearArtist'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relativeLicense, "field 'relativeLicense' and method 'onViewClicked'");
    target.relativeLicense = Utils.castView(view, R.id.relativeLicense, "field 'relativeLicense'", RelativeLayout.class);
    relativeLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearCompany = Utils.findRequiredViewAsType(source, R.id.linearCompany, "field 'linearCompany'", LinearLayout.class);
    // The image, container, state text and input fields from here to the end of the constructor
    // are plain field bindings.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.relativeImage1 = Utils.findRequiredViewAsType(source, R.id.relativeImage1, "field 'relativeImage1'", RelativeLayout.class);
    target.relativeImage2 = Utils.findRequiredViewAsType(source, R.id.relativeImage2, "field 'relativeImage2'", RelativeLayout.class);
    target.relativeImage3 = Utils.findRequiredViewAsType(source, R.id.relativeImage3, "field 'relativeImage3'", RelativeLayout.class);
    target.textState1 = Utils.findRequiredViewAsType(source, R.id.textState1, "field 'textState1'", TextView.class);
    target.textState2 = Utils.findRequiredViewAsType(source, R.id.textState2, "field 'textState2'", TextView.class);
    target.textState3 = Utils.findRequiredViewAsType(source, R.id.textState3, "field 'textState3'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editCard = Utils.findRequiredViewAsType(source, R.id.editCard, "field 'editCard'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is used because the field is cleared right after the check.
    UserAuthenticationActivity target = this.target;
    // A second unbind call reaches this point with a null target and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest of the cleanup, so any later call is rejected even if a
    // step below throws.
    this.target = null;

    // Nulls every view field set in the constructor, so the activity stops referring to its views
    // after unbinding.
    target.imgBack = null;
    target.textTitle = null;
    target.textSubmission = null;
    target.relativeIdCardPositive = null;
    target.relativeIdCardBack = null;
    target.linearArtist = null;
    target.relativeLicense = null;
    target.linearCompany = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.relativeImage1 = null;
    target.relativeImage2 = null;
    target.relativeImage3 = null;
    target.textState1 = null;
    target.textState2 = null;
    target.textState3 = null;
    target.editName = null;
    target.editCard = null;

    // The anonymous listeners capture target, so each is removed before its view reference is
    // dropped.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textSubmissionView.setOnClickListener(null);
    textSubmissionView = null;
    relativeIdCardPositiveView.setOnClickListener(null);
    relativeIdCardPositiveView = null;
    relativeIdCardBackView.setOnClickListener(null);
    relativeIdCardBackView = null;
    relativeLicenseView.setOnClickListener(null);
    relativeLicenseView = null;
  }
}
