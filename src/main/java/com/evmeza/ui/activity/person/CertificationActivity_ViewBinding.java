/*
 * Connects CertificationActivity's annotated fields and its click handler to the views of its
 * layout, and undoes that link on unbind. The constructor looks up each view by id in the given
 * root, casts it to the field's type and assigns it. The three clickable views also get a
 * debouncing listener that forwards to onViewClicked. They are kept in fields here so unbind can
 * detach their listeners after the target's fields are cleared.
 */
package com.evmeza.ui.activity.person;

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

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  private View imgBackView;
  private View textSaveView;
  private View relativeAddImageView;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier one is still pending,
    // so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textSave, "field 'textSave' and method 'onViewClicked'");
    target.textSave = Utils.castView(view, R.id.textSave, "field 'textSave'", TextView.class);
    textSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editQualificationsText = Utils.findRequiredViewAsType(source, R.id.editQualificationsText, "field 'editQualificationsText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.relativeAddImage, "field 'relativeAddImage' and method 'onViewClicked'");
    target.relativeAddImage = Utils.castView(view, R.id.relativeAddImage, "field 'relativeAddImage'", RelativeLayout.class);
    relativeAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textTitle = null;
    target.textSave = null;
    target.editQualificationsText = null;
    target.relativeAddImage = null;
    target.image = null;

    // These saved references are needed because the target's fields were already nulled above;
    // afterwards no click reaches onViewClicked.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textSaveView.setOnClickListener(null);
    textSaveView = null;
    relativeAddImageView.setOnClickListener(null);
    relativeAddImageView = null;
  }
}
