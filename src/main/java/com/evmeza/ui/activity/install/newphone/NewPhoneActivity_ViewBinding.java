/*
 * Binds NewPhoneActivity's six views for ButterKnife and forwards clicks on the back image, the
 * verification-code text and the complete button to onViewClicked(View). The raw clickable views
 * are kept in their own fields so unbind() can detach their listeners after clearing the
 * activity's fields. unbind() may run only once per binding.
 */
package com.evmeza.ui.activity.install.newphone;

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

public class NewPhoneActivity_ViewBinding implements Unbinder {
  private NewPhoneActivity target;

  private View imgBackView;

  private View textVerificationCodeView;

  private View butCompleteView;

  @UiThread
  public NewPhoneActivity_ViewBinding(NewPhoneActivity target) {
    // Searches ids under the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPhoneActivity_ViewBinding(final NewPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editVerificationCode = Utils.findRequiredViewAsType(source, R.id.editVerificationCode, "field 'editVerificationCode'", EditText.class);
    // The verification-code text is both a bound field and a click target, so it is looked up raw,
    // then cast, and the raw view is stored for unbind.
    view = Utils.findRequiredView(source, R.id.textVerificationCode, "field 'textVerificationCode' and method 'onViewClicked'");
    target.textVerificationCode = Utils.castView(view, R.id.textVerificationCode, "field 'textVerificationCode'", TextView.class);
    textVerificationCodeView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled; the activity's own clickable flag and text check add further guards.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.butComplete, "field 'butComplete' and method 'onViewClicked'");
    target.butComplete = Utils.castView(view, R.id.butComplete, "field 'butComplete'", Button.class);
    butCompleteView = view;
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
    NewPhoneActivity target = this.target;
    // Throws on a second call, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textTitle = null;
    target.editPhone = null;
    target.editVerificationCode = null;
    target.textVerificationCode = null;
    target.butComplete = null;

    // Listener removal comes after the fields are set to null and uses the stored raw views.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textVerificationCodeView.setOnClickListener(null);
    textVerificationCodeView = null;
    butCompleteView.setOnClickListener(null);
    butCompleteView = null;
  }
}
