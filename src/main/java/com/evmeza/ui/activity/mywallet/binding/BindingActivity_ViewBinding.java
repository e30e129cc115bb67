/*
 * Connects BindingActivity's annotated fields to views in its layout and routes clicks on the back
 * and confirm views to onViewClicked. The one-argument constructor uses the window's decor view as
 * the search root. The two-argument constructor looks up each id, casts the view to the field's
 * type, and installs a DebouncingOnClickListener on the two clickable views. unbind reverses this
 * by nulling the fields and listeners, and it can run only once.
 */
package com.evmeza.ui.activity.mywallet.binding;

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
import com.evmeza.view.BandCardEditText;

public class BindingActivity_ViewBinding implements Unbinder {
  private BindingActivity target;

  /**
   * Kept so that unbind can detach the click listeners.
   */
  private View imgBackView;
  private View butDetermineView;

  @UiThread
  public BindingActivity_ViewBinding(BindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingActivity_ViewBinding(BindingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source hierarchy; the description
    // string names the field and method for that error.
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
    target.editBankingCategory = Utils.findRequiredViewAsType(source, R.id.editBankingCategory, "field 'editBankingCategory'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editBankCardNumber = Utils.findRequiredViewAsType(source, R.id.editBankCardNumber, "field 'editBankCardNumber'", BandCardEditText.class);
    view = Utils.findRequiredView(source, R.id.butDetermine, "field 'butDetermine' and method 'onViewClicked'");
    target.butDetermine = Utils.castView(view, R.id.butDetermine, "field 'butDetermine'", Button.class);
    butDetermineView = view;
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
    BindingActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textTitle = null;
    target.editBankingCategory = null;
    target.editName = null;
    target.editBankCardNumber = null;
    target.butDetermine = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    butDetermineView.setOnClickListener(null);
    butDetermineView = null;
  }
}
