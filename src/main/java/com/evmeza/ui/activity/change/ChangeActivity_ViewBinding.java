/*
 * Finds each of the password screen's views by id, stores it in the activity's fields, and sends
 * taps on the back button, code label and complete button to the shared `onViewClicked(View)`. The
 * three clickable views are also kept here so `unbind` can detach their listeners.
 */
package com.evmeza.ui.activity.change;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;

public class ChangeActivity_ViewBinding implements Unbinder {
  private ChangeActivity target;

  private View imgBackView;

  /**
   * Each clickable view is kept apart from the activity field so that `unbind` can remove its
   * listener after the field is nulled.
   */
  private View textVerificationCodeView;

  private View butCompleteView;

  @UiThread
  public ChangeActivity_ViewBinding(ChangeActivity target) {
    // The lookup goes through the decor view, so the ids must exist in the window's tree once
    // `setContentView` has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeActivity_ViewBinding(final ChangeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The tapped view is passed on, and `onViewClicked` chooses its action by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editVerificationCode = Utils.findRequiredViewAsType(source, R.id.editVerificationCode, "field 'editVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textVerificationCode, "field 'textVerificationCode' and method 'onViewClicked'");
    target.textVerificationCode = Utils.castView(view, R.id.textVerificationCode, "field 'textVerificationCode'", TextView.class);
    textVerificationCodeView = view;
    // Debouncing drops repeat taps on the code label, which adds to the label-text check in
    // `onViewClicked`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPaymentPassword = Utils.findRequiredViewAsType(source, R.id.editPaymentPassword, "field 'editPaymentPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.butComplete, "field 'butComplete' and method 'onViewClicked'");
    target.butComplete = Utils.castView(view, R.id.butComplete, "field 'butComplete'", Button.class);
    butCompleteView = view;
    // Because of debouncing, a quick double tap on the complete button sends only one reset
    // request.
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
    ChangeActivity target = this.target;
    // Unbinding twice throws, because `target` is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textTitle = null;
    target.editPhone = null;
    target.editVerificationCode = null;
    target.textVerificationCode = null;
    target.editPaymentPassword = null;
    target.butComplete = null;

    // These three listeners each hold the activity, so they are detached from the views before the
    // view references are dropped.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textVerificationCodeView.setOnClickListener(null);
    textVerificationCodeView = null;
    butCompleteView.setOnClickListener(null);
    butCompleteView = null;
  }
}
