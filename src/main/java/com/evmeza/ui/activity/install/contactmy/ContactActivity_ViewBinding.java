/*
 * Binds ContactActivity's back image, title and feedback row for ButterKnife, and routes clicks on
 * the back image and the feedback row to the activity's onViewClicked(View). unbind() clears those
 * fields and both click listeners, and it may run only once per binding.
 */
package com.evmeza.ui.activity.install.contactmy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View imgBackView;

  private View relativeFeedbackView;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    // Searches ids under the window's decor view, meaning the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks this id; the raw view is also kept so
    // unbind can remove its listener.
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
    view = Utils.findRequiredView(source, R.id.relativeFeedback, "field 'relativeFeedback' and method 'onViewClicked'");
    target.relativeFeedback = Utils.castView(view, R.id.relativeFeedback, "field 'relativeFeedback'", RelativeLayout.class);
    relativeFeedbackView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled; the clicked view is passed on so the activity can switch on its id.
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
    ContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textTitle = null;
    target.relativeFeedback = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    relativeFeedbackView.setOnClickListener(null);
    relativeFeedbackView = null;
  }
}
