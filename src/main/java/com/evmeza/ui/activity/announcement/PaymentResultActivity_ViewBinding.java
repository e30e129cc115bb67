/*
 * Connects PaymentResultActivity's layout to its seventeen view fields and wires three clickable
 * views to its onViewClicked, in ButterKnife's generated form. The constructor finds each required
 * view under the given root and casts it to the field's declared type. For the clickable ones it
 * also keeps a reference here and installs a debouncing listener. unbind reverses this once: it
 * clears every activity field, then removes and drops the three listeners.
 */
package com.evmeza.ui.activity.announcement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;

public class PaymentResultActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that is how a repeated unbind is detected.
   */
  private PaymentResultActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View butOkView;
  private View butBackToHomePageView;
  private View butRePaymentView;

  @UiThread
  public PaymentResultActivity_ViewBinding(PaymentResultActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentResultActivity_ViewBinding(final PaymentResultActivity target, View source) {
    this.target = target;

    View view;
    // imgBack is bound as a field but gets no listener here.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.butOk, "field 'butOk' and method 'onViewClicked'");
    // Cast to TextView, the activity's declared type; castView throws at bind time if the layout's
    // view is not one.
    target.butOk = Utils.castView(view, R.id.butOk, "field 'butOk'", TextView.class);
    butOkView = view;
    // All three listeners call the same activity method, which tells them apart by view id.
    // Debouncing drops a click that arrives before the previous click's frame has passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textPaymentAmount = Utils.findRequiredViewAsType(source, R.id.textPaymentAmount, "field 'textPaymentAmount'", TextView.class);
    target.textOrderNumber = Utils.findRequiredViewAsType(source, R.id.textOrderNumber, "field 'textOrderNumber'", TextView.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.textUserName, "field 'textUserName'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.textDeposit = Utils.findRequiredViewAsType(source, R.id.textDeposit, "field 'textDeposit'", TextView.class);
    target.textCommission = Utils.findRequiredViewAsType(source, R.id.textCommission, "field 'textCommission'", TextView.class);
    target.textPaymentMethod = Utils.findRequiredViewAsType(source, R.id.textPaymentMethod, "field 'textPaymentMethod'", TextView.class);
    // Both result panels are bound whatever the outcome; the activity decides which one to show.
    target.linearSuccess = Utils.findRequiredViewAsType(source, R.id.linearSuccess, "field 'linearSuccess'", LinearLayout.class);
    target.textUserNameOne = Utils.findRequiredViewAsType(source, R.id.textUserNameOne, "field 'textUserNameOne'", TextView.class);
    target.texttimeOne = Utils.findRequiredViewAsType(source, R.id.texttimeOne, "field 'texttimeOne'", TextView.class);
    target.textReason = Utils.findRequiredViewAsType(source, R.id.textReason, "field 'textReason'", TextView.class);
    target.linearFail = Utils.findRequiredViewAsType(source, R.id.linearFail, "field 'linearFail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.butBackToHomePage, "field 'butBackToHomePage' and method 'onViewClicked'");
    target.butBackToHomePage = Utils.castView(view, R.id.butBackToHomePage, "field 'butBackToHomePage'", Button.class);
    butBackToHomePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.butRePayment, "field 'butRePayment' and method 'onViewClicked'");
    target.butRePayment = Utils.castView(view, R.id.butRePayment, "field 'butRePayment'", Button.class);
    butRePaymentView = view;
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
    PaymentResultActivity target = this.target;
    // Clearing target before the fields makes any later call throw here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textTitle = null;
    target.butOk = null;
    target.textPaymentAmount = null;
    target.textOrderNumber = null;
    target.textUserName = null;
    target.textTime = null;
    target.textDeposit = null;
    target.textCommission = null;
    target.textPaymentMethod = null;
    target.linearSuccess = null;
    target.textUserNameOne = null;
    target.texttimeOne = null;
    target.textReason = null;
    target.linearFail = null;
    target.butBackToHomePage = null;
    target.butRePayment = null;

    // Each listener captures the activity, so it is removed to stop the view holding the activity
    // after unbind.
    butOkView.setOnClickListener(null);
    butOkView = null;
    butBackToHomePageView.setOnClickListener(null);
    butBackToHomePageView = null;
    butRePaymentView.setOnClickListener(null);
    butRePaymentView = null;
  }
}
