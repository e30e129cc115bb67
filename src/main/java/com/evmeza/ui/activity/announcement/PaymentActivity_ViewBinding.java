/*
 * Connects PaymentActivity's layout to its fields and to its one click handler, in the form
 * ButterKnife generates. The constructor looks up each required view under the given root. It
 * casts and stores the views the activity keeps as fields, and hooks seven clickable views to
 * target.onViewClicked through debouncing listeners. This class also keeps its own references to
 * those seven views, so unbind can later detach their listeners. unbind clears every field it set
 * and may run only once.
 */
package com.evmeza.ui.activity.announcement;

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

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private PaymentActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners. The three agreement views have
   * no field on the activity, so these are their only references here.
   */
  private View imgBackView;
  private View relativeZhiFuBaoView;
  private View relativeWeiXiView;
  private View relativeQianBaoView;
  private View laborDispatchAgreementView;
  private View laborAgreementView;
  private View userDispatchAgreementView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so a layout without
    // imgBack fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // frame has passed, across all such listeners, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners forward the clicked view to this same method, which must branch on
        // its id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views: bound as typed fields with no listener and not tracked for unbind.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textActivityName = Utils.findRequiredViewAsType(source, R.id.textActivityName, "field 'textActivityName'", TextView.class);
    target.textActivityTime = Utils.findRequiredViewAsType(source, R.id.textActivityTime, "field 'textActivityTime'", TextView.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.textNum, "field 'textNum'", TextView.class);
    target.textCommission = Utils.findRequiredViewAsType(source, R.id.textCommission, "field 'textCommission'", TextView.class);
    target.textPendingPayment = Utils.findRequiredViewAsType(source, R.id.textPendingPayment, "field 'textPendingPayment'", TextView.class);
    target.textPrepaidCommission = Utils.findRequiredViewAsType(source, R.id.textPrepaidCommission, "field 'textPrepaidCommission'", TextView.class);
    target.textAdvanceDeposit = Utils.findRequiredViewAsType(source, R.id.textAdvanceDeposit, "field 'textAdvanceDeposit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeZhiFuBao, "field 'relativeZhiFuBao' and method 'onViewClicked'");
    target.relativeZhiFuBao = Utils.castView(view, R.id.relativeZhiFuBao, "field 'relativeZhiFuBao'", RelativeLayout.class);
    relativeZhiFuBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeWeiXi, "field 'relativeWeiXi' and method 'onViewClicked'");
    target.relativeWeiXi = Utils.castView(view, R.id.relativeWeiXi, "field 'relativeWeiXi'", RelativeLayout.class);
    relativeWeiXiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeQianBao, "field 'relativeQianBao' and method 'onViewClicked'");
    target.relativeQianBao = Utils.castView(view, R.id.relativeQianBao, "field 'relativeQianBao'", RelativeLayout.class);
    relativeQianBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only; the activity has no field for this view, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.textLaborDispatchAgreement, "method 'onViewClicked'");
    laborDispatchAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textLaborAgreement, "method 'onViewClicked'");
    laborAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textUserDispatchAgreement, "method 'onViewClicked'");
    userDispatchAgreementView = view;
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
    PaymentActivity target = this.target;
    // Guards against a second unbind; clearing target on the next line makes any later call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the bound fields means the activity no longer holds the views after unbind.
    target.imgBack = null;
    target.textTitle = null;
    target.textActivityName = null;
    target.textActivityTime = null;
    target.textNum = null;
    target.textCommission = null;
    target.textPendingPayment = null;
    target.textPrepaidCommission = null;
    target.textAdvanceDeposit = null;
    target.relativeZhiFuBao = null;
    target.relativeWeiXi = null;
    target.relativeQianBao = null;

    // Each anonymous listener captures the activity as target, so its listener is removed before
    // the reference is dropped; otherwise the view could keep the activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    relativeZhiFuBaoView.setOnClickListener(null);
    relativeZhiFuBaoView = null;
    relativeWeiXiView.setOnClickListener(null);
    relativeWeiXiView = null;
    relativeQianBaoView.setOnClickListener(null);
    relativeQianBaoView = null;
    laborDispatchAgreementView.setOnClickListener(null);
    laborDispatchAgreementView = null;
    laborAgreementView.setOnClickListener(null);
    laborAgreementView = null;
    userDispatchAgreementView.setOnClickListener(null);
    userDispatchAgreementView = null;
  }
}
