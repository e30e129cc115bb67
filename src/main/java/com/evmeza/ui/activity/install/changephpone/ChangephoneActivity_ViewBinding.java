/*
 * Binds ChangephoneActivity's view fields and click handlers to the views in a layout and later
 * undoes that binding. The constructor looks up each required view by id, casts it and stores it
 * on the target. It gives the three clickable views listeners that all forward to
 * target.onViewClicked. unbind clears the fields and listeners, and it can only be called once.
 */
package com.evmeza.ui.activity.install.changephpone;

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

public class ChangephoneActivity_ViewBinding implements Unbinder {
  private ChangephoneActivity target;

  private View imgBackClick;
  private View textVerificationCodeClick;
  private View butNextStepClick;

  @UiThread
  public ChangephoneActivity_ViewBinding(ChangephoneActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangephoneActivity_ViewBinding(final ChangephoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // DebouncingOnClickListener ignores a second click that comes right after the first, so a
    // double tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views only need a field, so they are looked up and cast in one call without a
    // listener.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editVerificationCode = Utils.findRequiredViewAsType(source, R.id.editVerificationCode, "field 'editVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textVerificationCode, "field 'textVerificationCode' and method 'onViewClicked'");
    target.textVerificationCode = Utils.castView(view, R.id.textVerificationCode, "field 'textVerificationCode'", TextView.class);
    textVerificationCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.butNextStep, "field 'butNextStep' and method 'onViewClicked'");
    target.butNextStep = Utils.castView(view, R.id.butNextStep, "field 'butNextStep'", Button.class);
    butNextStepClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangephoneActivity target = this.target;
    // A second unbind, or an unbind after a failed setup, fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textTitle = null;
    target.editPhone = null;
    target.editVerificationCode = null;
    target.textVerificationCode = null;
    target.butNextStep = null;

    // Removing the listeners breaks their link to the activity, because each anonymous listener
    // holds the target.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    textVerificationCodeClick.setOnClickListener(null);
    textVerificationCodeClick = null;
    butNextStepClick.setOnClickListener(null);
    butNextStepClick = null;
  }
}
