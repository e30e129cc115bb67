/*
 * Binds InstallActivity's seven view fields from its layout and routes clicks on six of them (all
 * except the title) to onViewClicked, which switches on the view id. Every lookup is required, so
 * the activity's layout must be in place before binding. unbind clears the fields, detaches the
 * six listeners and may run only once.
 */
package com.evmeza.ui.activity.install;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;

public class InstallActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private InstallActivity target;

  /**
   * The six clickable views are saved so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View imgBackView;

  private View accountAndSecurityView;

  private View helpAndFeedbackView;

  private View aboutUsView;

  private View signOutView;

  private View contactUsView;

  @UiThread
  public InstallActivity_ViewBinding(InstallActivity target) {
    // Looks up views under the decor view, which holds the layout set through bindLayout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstallActivity_ViewBinding(final InstallActivity target, View source) {
    this.target = target;

    View view;
    // Throws, quoting this description, if the id is absent from the source tree.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not open a
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is looked up and cast in one step because it takes no clicks.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeAccountAndSecurity, "field 'relativeAccountAndSecurity' and method 'onViewClicked'");
    target.relativeAccountAndSecurity = Utils.castView(view, R.id.relativeAccountAndSecurity, "field 'relativeAccountAndSecurity'", RelativeLayout.class);
    accountAndSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeHelpAndFeedback, "field 'relativeHelpAndFeedback' and method 'onViewClicked'");
    target.relativeHelpAndFeedback = Utils.castView(view, R.id.relativeHelpAndFeedback, "field 'relativeHelpAndFeedback'", RelativeLayout.class);
    helpAndFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeAboutUs, "field 'relativeAboutUs' and method 'onViewClicked'");
    target.relativeAboutUs = Utils.castView(view, R.id.relativeAboutUs, "field 'relativeAboutUs'", RelativeLayout.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sign-out button shares onViewClicked with the rows; the handler picks the logout dialog
    // or the login screen from isOutLogin.
    view = Utils.findRequiredView(source, R.id.btnSignOut, "field 'btnSignOut' and method 'onViewClicked'");
    target.btnSignOut = Utils.castView(view, R.id.btnSignOut, "field 'btnSignOut'", Button.class);
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeContactUs, "field 'relativeContactUs' and method 'onViewClicked'");
    target.relativeContactUs = Utils.castView(view, R.id.relativeContactUs, "field 'relativeContactUs'", RelativeLayout.class);
    contactUsView = view;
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
    InstallActivity target = this.target;
    // Fails fast on a second call rather than touching saved views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds its views after unbind.
    target.imgBack = null;
    target.textTitle = null;
    target.relativeAccountAndSecurity = null;
    target.relativeHelpAndFeedback = null;
    target.relativeAboutUs = null;
    target.btnSignOut = null;
    target.relativeContactUs = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    accountAndSecurityView.setOnClickListener(null);
    accountAndSecurityView = null;
    helpAndFeedbackView.setOnClickListener(null);
    helpAndFeedbackView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
  }
}
