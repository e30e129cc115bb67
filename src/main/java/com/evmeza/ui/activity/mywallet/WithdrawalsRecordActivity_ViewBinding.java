/*
 * Connects the withdrawals-record screen's views to the activity's fields. The constructor looks
 * up each view by id under the source view, stores it on the target, and wires the back image to
 * onViewClicked. unbind later clears those fields and the listener. The binding holds the activity
 * until unbind runs, and unbind may be called only once.
 */
package com.evmeza.ui.activity.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.evmeza.R;

public class WithdrawalsRecordActivity_ViewBinding implements Unbinder {
  private WithdrawalsRecordActivity target;

  private View imgBackView;

  @UiThread
  public WithdrawalsRecordActivity_ViewBinding(WithdrawalsRecordActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsRecordActivity_ViewBinding(final WithdrawalsRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // Kept only so that unbind can detach the click listener.
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.recordListView, "field 'recordListView'", ListView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsRecordActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textTitle = null;
    target.recordListView = null;
    target.ptrClassicFrameLayout = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
