/*
 * Connects InvitationActivity's fields to its layout. It finds each required view in the source
 * view, casts it to the field's type and assigns it on the target. For the six clickable views it
 * also installs a debouncing listener that forwards the click to onViewClicked. Those six views
 * are also held in their own fields so unbind can remove the listeners. unbind clears every target
 * field and listener and can succeed only once.
 */
package com.evmeza.ui.activity.message;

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

public class InvitationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private InvitationActivity target;

  /**
   * These six fields keep the clickable views so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View view2131230999;

  private View view2131230832;

  private View view2131230822;

  private View view2131231434;

  private View view2131230813;

  private View view2131230984;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be in
    // the window when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view2131230999 = view;
    // ButterKnife's debouncing listener ignores a click that follows another one too quickly,
    // which stops a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in a single call.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textActivityTitle = Utils.findRequiredViewAsType(source, R.id.textActivityTitle, "field 'textActivityTitle'", TextView.class);
    target.textOccupation = Utils.findRequiredViewAsType(source, R.id.textOccupation, "field 'textOccupation'", TextView.class);
    target.textPay = Utils.findRequiredViewAsType(source, R.id.textPay, "field 'textPay'", TextView.class);
    target.textStartTime = Utils.findRequiredViewAsType(source, R.id.textStartTime, "field 'textStartTime'", TextView.class);
    target.textEndTime = Utils.findRequiredViewAsType(source, R.id.textEndTime, "field 'textEndTime'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.textJobRequirements = Utils.findRequiredViewAsType(source, R.id.textJobRequirements, "field 'textJobRequirements'", TextView.class);
    target.textJobContent = Utils.findRequiredViewAsType(source, R.id.textJobContent, "field 'textJobContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.butRefuse, "field 'butRefuse' and method 'onViewClicked'");
    target.butRefuse = Utils.castView(view, R.id.butRefuse, "field 'butRefuse'", Button.class);
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.butAcceptt, "field 'butAcceptt' and method 'onViewClicked'");
    target.butAcceptt = Utils.castView(view, R.id.butAcceptt, "field 'butAcceptt'", Button.class);
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linearOperation is only looked up and typed; the activity changes its visibility from the
    // operate-check results.
    target.linearOperation = Utils.findRequiredViewAsType(source, R.id.linearOperation, "field 'linearOperation'", LinearLayout.class);
    target.tvContactWay = Utils.findRequiredViewAsType(source, R.id.tv_contactWay, "field 'tvContactWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textLaborAgreement, "field 'textLaborAgreement' and method 'onViewClicked'");
    target.textLaborAgreement = Utils.castView(view, R.id.textLaborAgreement, "field 'textLaborAgreement'", TextView.class);
    view2131231434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    target.llBtnOperation = Utils.findRequiredViewAsType(source, R.id.ll_btnOperation, "field 'llBtnOperation'", LinearLayout.class);
    // btn_elseDispose is bound like the others. What its tap does depends on isElseDispose in the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_elseDispose, "field 'btnElseDispose' and method 'onViewClicked'");
    target.btnElseDispose = Utils.castView(view, R.id.btn_elseDispose, "field 'btnElseDispose'", Button.class);
    view2131230813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageCheckBox, "field 'imageCheckBox' and method 'onViewClicked'");
    target.imageCheckBox = Utils.castView(view, R.id.imageCheckBox, "field 'imageCheckBox'", ImageView.class);
    view2131230984 = view;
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
    InvitationActivity target = this.target;
    // A second unbind call throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails at the check above.
    this.target = null;

    // Nulling the view fields stops the activity from holding its views after unbinding.
    target.imgBack = null;
    target.textTitle = null;
    target.textActivityTitle = null;
    target.textOccupation = null;
    target.textPay = null;
    target.textStartTime = null;
    target.textEndTime = null;
    target.textAddress = null;
    target.textJobRequirements = null;
    target.textJobContent = null;
    target.butRefuse = null;
    target.butAcceptt = null;
    target.linearOperation = null;
    target.tvContactWay = null;
    target.textLaborAgreement = null;
    target.llAgreement = null;
    target.llBtnOperation = null;
    target.btnElseDispose = null;
    target.imageCheckBox = null;

    // Removing each listener drops the anonymous classes that capture the target activity.
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131231434.setOnClickListener(null);
    view2131231434 = null;
    view2131230813.setOnClickListener(null);
    view2131230813 = null;
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
  }
}
