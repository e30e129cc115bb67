/*
 * Connects XTActivity's annotated fields to views found by id under a root view and sends clicks
 * on the back, save and native-place views to onViewClicked. unbind reverses this and can run only
 * once per instance.
 */
package com.evmeza.ui.activity.person.xtActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;

public class XTActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private XTActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View imgBackView;
  private View textPreservationView;
  private View relativeNativePlaceView;

  @UiThread
  public XTActivity_ViewBinding(XTActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XTActivity_ViewBinding(final XTActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when the id is missing, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // on save does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one call.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textPreservation, "field 'textPreservation' and method 'onViewClicked'");
    target.textPreservation = Utils.castView(view, R.id.textPreservation, "field 'textPreservation'", TextView.class);
    textPreservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSigningCompany = Utils.findRequiredViewAsType(source, R.id.editSigningCompany, "field 'editSigningCompany'", EditText.class);
    target.editGraduationSchool = Utils.findRequiredViewAsType(source, R.id.editGraduationSchool, "field 'editGraduationSchool'", EditText.class);
    target.editTrainingInstitutions = Utils.findRequiredViewAsType(source, R.id.editTrainingInstitutions, "field 'editTrainingInstitutions'", EditText.class);
    target.textNativePlace = Utils.findRequiredViewAsType(source, R.id.textNativePlace, "field 'textNativePlace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeNativePlace, "field 'relativeNativePlace' and method 'onViewClicked'");
    target.relativeNativePlace = Utils.castView(view, R.id.relativeNativePlace, "field 'relativeNativePlace'", RelativeLayout.class);
    relativeNativePlaceView = view;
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
    XTActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textTitle = null;
    target.textPreservation = null;
    target.editSigningCompany = null;
    target.editGraduationSchool = null;
    target.editTrainingInstitutions = null;
    target.textNativePlace = null;
    target.relativeNativePlace = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textPreservationView.setOnClickListener(null);
    textPreservationView = null;
    relativeNativePlaceView.setOnClickListener(null);
    relativeNativePlaceView = null;
  }
}
