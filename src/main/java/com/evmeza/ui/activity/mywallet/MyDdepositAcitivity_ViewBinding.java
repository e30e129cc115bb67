/*
 * Connects MyDdepositAcitivity's annotated fields and click methods to the views of its layout.
 * The constructor finds each view by id under source, stores it in the matching activity field,
 * and wraps each click method in a DebouncingOnClickListener. The clickable views are also kept
 * here so unbind can remove their listeners later. unbind clears the activity's view fields and
 * these references, and may run only once per binding.
 */
package com.evmeza.ui.activity.mywallet;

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

public class MyDdepositAcitivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MyDdepositAcitivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; several of them have no
   * activity field at all.
   */
  private View viewParticipateIn;
  private View viewRelease;
  private View viewBack;
  private View viewReturn;
  private View viewAdditional;
  private View viewRecharge;
  private View viewDetailed;

  @UiThread
  public MyDdepositAcitivity_ViewBinding(MyDdepositAcitivity target) {
    // Searches from the window's decor view, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDdepositAcitivity_ViewBinding(final MyDdepositAcitivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when an id is missing, naming the field given in the
    // description string.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textBondMoney = Utils.findRequiredViewAsType(source, R.id.textBondMoney, "field 'textBondMoney'", TextView.class);
    // This view is both a field and a click target, so it is found as a plain View first and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.relativeParticipateIn, "field 'relativeParticipateIn' and method 'onRelativeParticipateInClicked'");
    target.relativeParticipateIn = Utils.castView(view, R.id.relativeParticipateIn, "field 'relativeParticipateIn'", RelativeLayout.class);
    viewParticipateIn = view;
    // The debouncing listener drops rapid repeat taps, so one tap gives one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelativeParticipateInClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeRelease, "field 'relativeRelease' and method 'onRelativeReleaseClicked'");
    target.relativeRelease = Utils.castView(view, R.id.relativeRelease, "field 'relativeRelease'", RelativeLayout.class);
    viewRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelativeReleaseClicked();
      }
    });
    target.imgCheckMark1 = Utils.findRequiredViewAsType(source, R.id.imgCheckMark1, "field 'imgCheckMark1'", ImageView.class);
    target.imgCheckMark2 = Utils.findRequiredViewAsType(source, R.id.imgCheckMark2, "field 'imgCheckMark2'", ImageView.class);
    // Click-only view: no activity field receives it.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onImgBackClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textReturn, "method 'onImgReturnClicked'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgReturnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.butAdditional, "method 'onButAdditionalClicked'");
    viewAdditional = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButAdditionalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.butRecharge, "method 'onButRechargeClicked'");
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButRechargeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBondDetailed, "method 'onViewClicked'");
    viewDetailed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDdepositAcitivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textBondMoney = null;
    target.relativeParticipateIn = null;
    target.relativeRelease = null;
    target.imgCheckMark1 = null;
    target.imgCheckMark2 = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    viewParticipateIn.setOnClickListener(null);
    viewParticipateIn = null;
    viewRelease.setOnClickListener(null);
    viewRelease = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewAdditional.setOnClickListener(null);
    viewAdditional = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewDetailed.setOnClickListener(null);
    viewDetailed = null;
  }
}
