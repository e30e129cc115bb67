/*
 * Wires the cash withdrawal screen's views into CashActivity fields and routes taps on five views
 * to its single onViewClicked(View) handler. The constructor finds each view by id inside a root
 * view, checks its type and stores it on the activity. unbind later reverses every assignment and
 * detaches every listener. An instance must be built after the activity's layout is set, and it
 * can be unbound only once.
 */
package com.evmeza.ui.activity.mywallet.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;

public class CashActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in here; unbind sets this to null, which also marks the
   * binding as cleared.
   */
  private CashActivity target;

  /**
   * Clickable views are kept in these fields, apart from the activity fields, so unbind can remove
   * their listeners.
   */
  private View view7f080117;

  private View view7f08021d;

  private View view7f080072;

  private View view7f080074;

  /**
   * textWithdrawalsRecord has no activity field, so this field is the only reference this binding
   * keeps to it.
   */
  private View view7f080312;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent; the quoted text names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view7f080117 = view;
    // DebouncingOnClickListener turns taps that arrive in quick succession into one call, so a
    // double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so the shared handler can tell the five sources apart, for
        // example by id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and a checked cast together; a view of another type
    // raises IllegalStateException here rather than a ClassCastException later.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textAmountOfMoney = Utils.findRequiredViewAsType(source, R.id.textAmountOfMoney, "field 'textAmountOfMoney'", TextView.class);
    target.editCashWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.editCashWithdrawalAmount, "field 'editCashWithdrawalAmount'", EditText.class);
    target.editPresentationPassword = Utils.findRequiredViewAsType(source, R.id.editPresentationPassword, "field 'editPresentationPassword'", EditText.class);
    target.textCashToCash = Utils.findRequiredViewAsType(source, R.id.textCashToCash, "field 'textCashToCash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeCashToCash, "field 'relativeCashToCash' and method 'onViewClicked'");
    target.relativeCashToCash = Utils.castView(view, R.id.relativeCashToCash, "field 'relativeCashToCash'", RelativeLayout.class);
    view7f08021d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAlipay = Utils.findRequiredViewAsType(source, R.id.editAlipay, "field 'editAlipay'", EditText.class);
    target.relativeAlipay = Utils.findRequiredViewAsType(source, R.id.relativeAlipay, "field 'relativeAlipay'", RelativeLayout.class);
    target.textBankCardAccount = Utils.findRequiredViewAsType(source, R.id.textBankCardAccount, "field 'textBankCardAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.butReplace, "field 'butReplace' and method 'onViewClicked'");
    target.butReplace = Utils.castView(view, R.id.butReplace, "field 'butReplace'", TextView.class);
    view7f080072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeBankCardAccount = Utils.findRequiredViewAsType(source, R.id.relativeBankCardAccount, "field 'relativeBankCardAccount'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.butSubmission, "field 'butSubmission' and method 'onViewClicked'");
    target.butSubmission = Utils.castView(view, R.id.butSubmission, "field 'butSubmission'", Button.class);
    view7f080074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for its click, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.textWithdrawalsRecord, "method 'onViewClicked'");
    view7f080312 = view;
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
    CashActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even while the activity object lives on.
    target.imgBack = null;
    target.textTitle = null;
    target.textAmountOfMoney = null;
    target.editCashWithdrawalAmount = null;
    target.editPresentationPassword = null;
    target.textCashToCash = null;
    target.relativeCashToCash = null;
    target.editAlipay = null;
    target.relativeAlipay = null;
    target.textBankCardAccount = null;
    target.butReplace = null;
    target.relativeBankCardAccount = null;
    target.butSubmission = null;

    // Each listener reaches the activity through target, so it is detached before the reference is
    // dropped.
    view7f080117.setOnClickListener(null);
    view7f080117 = null;
    view7f08021d.setOnClickListener(null);
    view7f08021d = null;
    view7f080072.setOnClickListener(null);
    view7f080072 = null;
    view7f080074.setOnClickListener(null);
    view7f080074 = null;
    view7f080312.setOnClickListener(null);
    view7f080312 = null;
  }
}
