/*
 * Binds MyWalletActivity's seven fields from the layout. Five clickable views each get a debounced
 * listener that passes the tapped view to onViewClicked(View), where the activity's switch on the
 * id picks the action. Each of those five views is also kept in a field so unbind can remove its
 * listener; unbind nulls all seven activity fields and the five stored views, and refuses to run a
 * second time.
 */
package com.evmeza.ui.activity.mywallet;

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

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View imgBackView;

  private View butCashView;

  private View relativeDetailView;

  private View relativeSetPasswordView;

  private View relativeDepositView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // If a required id is missing from the layout, the lookup fails and the description names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debouncing drops a repeat tap straight after the first, for example so a double tap on the
    // cash button does not open the cash screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and balance are display-only, so they are looked up and cast in one step with no
    // listener.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textBalance = Utils.findRequiredViewAsType(source, R.id.textBalance, "field 'textBalance'", TextView.class);
    // The remaining four clickable views repeat the back image's pattern, each forwarding the
    // tapped view so onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.butCash, "field 'butCash' and method 'onViewClicked'");
    target.butCash = Utils.castView(view, R.id.butCash, "field 'butCash'", Button.class);
    butCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeDetail, "field 'relativeDetail' and method 'onViewClicked'");
    target.relativeDetail = Utils.castView(view, R.id.relativeDetail, "field 'relativeDetail'", RelativeLayout.class);
    relativeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeSetPassword, "field 'relativeSetPassword' and method 'onViewClicked'");
    target.relativeSetPassword = Utils.castView(view, R.id.relativeSetPassword, "field 'relativeSetPassword'", RelativeLayout.class);
    relativeSetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeDeposit, "field 'relativeDeposit' and method 'onViewClicked'");
    target.relativeDeposit = Utils.castView(view, R.id.relativeDeposit, "field 'relativeDeposit'", RelativeLayout.class);
    relativeDepositView = view;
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
    MyWalletActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared, any use of them by the activity would throw
    // NullPointerException, so the activity must not touch its views after unbinding.
    target.imgBack = null;
    target.textTitle = null;
    target.textBalance = null;
    target.butCash = null;
    target.relativeDetail = null;
    target.relativeSetPassword = null;
    target.relativeDeposit = null;

    // Each listener captured target; removing all five drops those references from the views back
    // to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    butCashView.setOnClickListener(null);
    butCashView = null;
    relativeDetailView.setOnClickListener(null);
    relativeDetailView = null;
    relativeSetPasswordView.setOnClickListener(null);
    relativeSetPasswordView = null;
    relativeDepositView.setOnClickListener(null);
    relativeDepositView = null;
  }
}
