/*
 * Connects SetPasswordActivity's annotated fields to views in its layout and routes their clicks.
 * The constructor looks up each required view by id, casts it to the field's type and stores it.
 * For the back icon, the code text and the confirm button, it also keeps the view and installs a
 * debouncing listener that calls onViewClicked. unbind reverses this: it clears the target and
 * every field, then removes the three listeners.
 */
package com.evmeza.ui.activity.mywallet.setpassword;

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

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View imgBackClick;
  private View textVerificationCodeClick;
  private View butDetermineClick;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names the field if the id is absent,
    // and castView throws if the view has a different type.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable it
    // posts after the first click has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editVerificationCode = Utils.findRequiredViewAsType(source, R.id.editVerificationCode, "field 'editVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textVerificationCode, "field 'textVerificationCode' and method 'onViewClicked'");
    target.textVerificationCode = Utils.castView(view, R.id.textVerificationCode, "field 'textVerificationCode'", TextView.class);
    textVerificationCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editPaymentPassword = Utils.findRequiredViewAsType(source, R.id.editPaymentPassword, "field 'editPaymentPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.butDetermine, "field 'butDetermine' and method 'onViewClicked'");
    target.butDetermine = Utils.castView(view, R.id.butDetermine, "field 'butDetermine'", Button.class);
    butDetermineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textTitle = null;
    target.editPhone = null;
    target.editVerificationCode = null;
    target.textVerificationCode = null;
    target.editPaymentPassword = null;
    target.butDetermine = null;

    // Removing the listeners stops the views from referencing the anonymous classes that capture
    // target.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    textVerificationCodeClick.setOnClickListener(null);
    textVerificationCodeClick = null;
    butDetermineClick.setOnClickListener(null);
    butDetermineClick = null;
  }
}
