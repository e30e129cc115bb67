/*
 * Binds the release screen's views to ReleaseActivity fields and sends clicks on seven views to
 * one onViewClicked(View). That handler receives the clicked view and must tell the sources apart
 * by it. Twelve views become fields. The back image and four rows are both fields and click
 * sources, while butAdditional and butRecharge are only click sources. Each click source is also
 * kept in its own field here, so unbind can remove its listener after nulling the target's fields.
 */
package com.evmeza.ui.activity.announcement;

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

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  /**
   * Views that hold click listeners, one per clickable id; only unbind uses them.
   */
  private View imgBackView;

  private View relativeStartTimeView;

  private View relativeEndTimeView;

  private View relativeSignUpEndTimeView;

  private View relativeAddressView;

  private View butAdditionalView;

  private View butRechargeView;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // Searches the activity's whole decor view, so the lookups succeed only once the screen's
    // layout is in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first so that the same reference can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on; this is how the shared handler knows which of the seven
        // sources fired.
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textStartTime = Utils.findRequiredViewAsType(source, R.id.textStartTime, "field 'textStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeStartTime, "field 'relativeStartTime' and method 'onViewClicked'");
    target.relativeStartTime = Utils.castView(view, R.id.relativeStartTime, "field 'relativeStartTime'", RelativeLayout.class);
    relativeStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textEndTime = Utils.findRequiredViewAsType(source, R.id.textEndTime, "field 'textEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeEndTime, "field 'relativeEndTime' and method 'onViewClicked'");
    target.relativeEndTime = Utils.castView(view, R.id.relativeEndTime, "field 'relativeEndTime'", RelativeLayout.class);
    relativeEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textSignUpEndTime = Utils.findRequiredViewAsType(source, R.id.textSignUpEndTime, "field 'textSignUpEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeSignUpEndTime, "field 'relativeSignUpEndTime' and method 'onViewClicked'");
    target.relativeSignUpEndTime = Utils.castView(view, R.id.relativeSignUpEndTime, "field 'relativeSignUpEndTime'", RelativeLayout.class);
    relativeSignUpEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeAddress, "field 'relativeAddress' and method 'onViewClicked'");
    target.relativeAddress = Utils.castView(view, R.id.relativeAddress, "field 'relativeAddress'", RelativeLayout.class);
    relativeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editDetailedAddress = Utils.findRequiredViewAsType(source, R.id.editDetailedAddress, "field 'editDetailedAddress'", EditText.class);
    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.picRecyclerView, "field 'picRecyclerView'", RecyclerView.class);
    // No field exists for this button. The lookup only attaches the click handler, and the failure
    // message names just the method.
    view = Utils.findRequiredView(source, R.id.butAdditional, "method 'onViewClicked'");
    butAdditionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.butRecharge, "method 'onViewClicked'");
    butRechargeView = view;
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
    ReleaseActivity target = this.target;
    // Throws on a repeated unbind. Below, every listener view is non-null, because a constructed
    // binding has set all seven.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textTitle = null;
    target.textStartTime = null;
    target.relativeStartTime = null;
    target.textEndTime = null;
    target.relativeEndTime = null;
    target.textSignUpEndTime = null;
    target.relativeSignUpEndTime = null;
    target.textAddress = null;
    target.relativeAddress = null;
    target.editDetailedAddress = null;
    target.picRecyclerView = null;

    // Listeners are removed only after the target's fields are cleared; each view field is then
    // nulled as well.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    relativeStartTimeView.setOnClickListener(null);
    relativeStartTimeView = null;
    relativeEndTimeView.setOnClickListener(null);
    relativeEndTimeView = null;
    relativeSignUpEndTimeView.setOnClickListener(null);
    relativeSignUpEndTimeView = null;
    relativeAddressView.setOnClickListener(null);
    relativeAddressView = null;
    butAdditionalView.setOnClickListener(null);
    butAdditionalView = null;
    butRechargeView.setOnClickListener(null);
    butRechargeView = null;
  }
}
