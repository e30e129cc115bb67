/*
 * Binds CompaniesActivity's thirteen view fields from its layout and routes clicks on five of them
 * (back image, preservation text, and the head, birthday and address rows) to the activity's
 * single onViewClicked handler. Every lookup is required, so the constructor fails if an id is
 * missing from the source tree. unbind reverses this: it clears the activity's fields, detaches
 * the five listeners and drops the saved views. It may run only once per binding.
 */
package com.evmeza.ui.activity.companies;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;
import com.evmeza.view.ClearEditText;

public class CompaniesActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind can be detected.
   */
  private CompaniesActivity target;

  /**
   * The five clickable views are kept here as well as in the activity's fields, because unbind
   * still needs them to detach listeners after those fields are cleared.
   */
  private View imgBackView;

  private View preservationView;

  private View headView;

  private View birthdayView;

  private View addressView;

  @UiThread
  public CompaniesActivity_ViewBinding(CompaniesActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompaniesActivity_ViewBinding(final CompaniesActivity target, View source) {
    this.target = target;

    View view;
    // The description text goes into the exception thrown when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a burst of taps
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step; a view of the wrong class
    // throws, naming the field.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textPreservation, "field 'textPreservation' and method 'onViewClicked'");
    target.textPreservation = Utils.castView(view, R.id.textPreservation, "field 'textPreservation'", TextView.class);
    preservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relativeHead, "field 'relativeHead' and method 'onViewClicked'");
    target.relativeHead = Utils.castView(view, R.id.relativeHead, "field 'relativeHead'", RelativeLayout.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editCompanyName = Utils.findRequiredViewAsType(source, R.id.editCompanyName, "field 'editCompanyName'", EditText.class);
    target.textBirthday = Utils.findRequiredViewAsType(source, R.id.textBirthday, "field 'textBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeBirthday, "field 'relativeBirthday' and method 'onViewClicked'");
    target.relativeBirthday = Utils.castView(view, R.id.relativeBirthday, "field 'relativeBirthday'", RelativeLayout.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeAddress, "field 'relativeAddress' and method 'onViewClicked'");
    target.relativeAddress = Utils.castView(view, R.id.relativeAddress, "field 'relativeAddress'", RelativeLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view must really be a ClearEditText, not just an EditText, or this cast throws.
    target.editScopeOfBusiness = Utils.findRequiredViewAsType(source, R.id.editScopeOfBusiness, "field 'editScopeOfBusiness'", ClearEditText.class);
    target.perRecyclerView = Utils.findRequiredViewAsType(source, R.id.perRecyclerView, "field 'perRecyclerView'", RecyclerView.class);
    // The lookup uses the layout id edit_website; the field name only appears in the error text.
    target.editWebsite = Utils.findRequiredViewAsType(source, R.id.edit_website, "field 'editWebsite'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompaniesActivity target = this.target;
    // A second unbind throws here instead of dereferencing saved views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from keeping its views alive through stale
    // references.
    target.imgBack = null;
    target.textTitle = null;
    target.textPreservation = null;
    target.imgHead = null;
    target.relativeHead = null;
    target.editCompanyName = null;
    target.textBirthday = null;
    target.relativeBirthday = null;
    target.textAddress = null;
    target.relativeAddress = null;
    target.editScopeOfBusiness = null;
    target.perRecyclerView = null;
    target.editWebsite = null;

    // Detaching each listener removes the view's reference back to the target activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    preservationView.setOnClickListener(null);
    preservationView = null;
    headView.setOnClickListener(null);
    headView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
