/*
 * Connects PersonActivity's annotated fields and click handler to the views of its layout, and
 * releases them on unbind. Starting from a root view, each id is looked up, cast to the field's
 * declared type and stored on the target. The twelve clickable views also get a debouncing
 * listener that forwards every click to the same onViewClicked, which must tell them apart by view
 * id. Those views are also kept in fields here, because unbind clears the target's fields first
 * and then needs these references to detach the listeners.
 */
package com.evmeza.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.evmeza.view.ClearEditText;

public class PersonActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private PersonActivity target;

  /**
   * One field per clickable view; views that are only read, such as textTitle or imgHead, carry no
   * listener and need no entry here.
   */
  private View imgBackView;
  private View personNextView;
  private View relativeHeadView;
  private View btnNvView;
  private View btnNanView;
  private View relativeBirthdayView;
  private View relativeAddressView;
  private View relativeOccupationView;
  private View relativeHeightView;
  private View relativeWeightView;
  private View relativeThreeCirclesView;
  private View relativePayView;

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target) {
    // Searches from the window's decor view, so it works only once the activity's content is set;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view goes through the same four steps: find it (throwing with the given
    // description if the id is missing), cast it to the field type, remember it for unbind, and
    // attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, for views that take no
    // click.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    // The id person_next is bound to the field personNext; the two names differ, so renaming one
    // means updating this line too.
    view = Utils.findRequiredView(source, R.id.person_next, "field 'personNext' and method 'onViewClicked'");
    target.personNext = Utils.castView(view, R.id.person_next, "field 'personNext'", TextView.class);
    personNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relativeHead, "field 'relativeHead' and method 'onViewClicked'");
    target.relativeHead = Utils.castView(view, R.id.relativeHead, "field 'relativeHead'", RelativeLayout.class);
    relativeHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editStageName = Utils.findRequiredViewAsType(source, R.id.editStageName, "field 'editStageName'", EditText.class);
    // btn_nv and btn_nan are both Buttons sharing onViewClicked; which one was tapped is known
    // only from the view passed through p0.
    view = Utils.findRequiredView(source, R.id.btn_nv, "field 'btnNv' and method 'onViewClicked'");
    target.btnNv = Utils.castView(view, R.id.btn_nv, "field 'btnNv'", Button.class);
    btnNvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nan, "field 'btnNan' and method 'onViewClicked'");
    target.btnNan = Utils.castView(view, R.id.btn_nan, "field 'btnNan'", Button.class);
    btnNanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textBirthday shows a value while its row relativeBirthday takes the tap; the same pairing
    // repeats for address, occupation, height, weight and textThreeCircles.
    target.textBirthday = Utils.findRequiredViewAsType(source, R.id.textBirthday, "field 'textBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeBirthday, "field 'relativeBirthday' and method 'onViewClicked'");
    target.relativeBirthday = Utils.castView(view, R.id.relativeBirthday, "field 'relativeBirthday'", RelativeLayout.class);
    relativeBirthdayView = view;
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
    target.textOccupation = Utils.findRequiredViewAsType(source, R.id.textOccupation, "field 'textOccupation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeOccupation, "field 'relativeOccupation' and method 'onViewClicked'");
    target.relativeOccupation = Utils.castView(view, R.id.relativeOccupation, "field 'relativeOccupation'", RelativeLayout.class);
    relativeOccupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textHeight = Utils.findRequiredViewAsType(source, R.id.textHeight, "field 'textHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeHeight, "field 'relativeHeight' and method 'onViewClicked'");
    target.relativeHeight = Utils.castView(view, R.id.relativeHeight, "field 'relativeHeight'", RelativeLayout.class);
    relativeHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textWeight = Utils.findRequiredViewAsType(source, R.id.textWeight, "field 'textWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeWeight, "field 'relativeWeight' and method 'onViewClicked'");
    target.relativeWeight = Utils.castView(view, R.id.relativeWeight, "field 'relativeWeight'", RelativeLayout.class);
    relativeWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textThreeCircles = Utils.findRequiredViewAsType(source, R.id.textThreeCircles, "field 'textThreeCircles'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeThreeCircles, "field 'relativeThreeCircles' and method 'onViewClicked'");
    target.relativeThreeCircles = Utils.castView(view, R.id.relativeThreeCircles, "field 'relativeThreeCircles'", RelativeLayout.class);
    relativeThreeCirclesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the row relativePay is bound before its text textPay, the reverse of the earlier pairs;
    // each lookup is independent, so the order has no effect.
    view = Utils.findRequiredView(source, R.id.relativePay, "field 'relativePay' and method 'onViewClicked'");
    target.relativePay = Utils.castView(view, R.id.relativePay, "field 'relativePay'", RelativeLayout.class);
    relativePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textPay = Utils.findRequiredViewAsType(source, R.id.textPay, "field 'textPay'", TextView.class);
    // Only the field is assigned; nothing here sets an adapter or layout manager on it.
    target.perRecyclerView = Utils.findRequiredViewAsType(source, R.id.perRecyclerView, "field 'perRecyclerView'", RecyclerView.class);
    // The view is cast to ClearEditText, so the layout must declare that type or the cast throws
    // with a message naming editPersonalIntroduction.
    target.editPersonalIntroduction = Utils.findRequiredViewAsType(source, R.id.editPersonalIntroduction, "field 'editPersonalIntroduction'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released while the activity object lives on; after
    // this, PersonActivity reads null from each of them.
    target.imgBack = null;
    target.textTitle = null;
    target.personNext = null;
    target.imgHead = null;
    target.relativeHead = null;
    target.editStageName = null;
    target.btnNv = null;
    target.btnNan = null;
    target.textBirthday = null;
    target.relativeBirthday = null;
    target.textAddress = null;
    target.relativeAddress = null;
    target.textOccupation = null;
    target.relativeOccupation = null;
    target.textHeight = null;
    target.relativeHeight = null;
    target.textWeight = null;
    target.relativeWeight = null;
    target.textThreeCircles = null;
    target.relativeThreeCircles = null;
    target.relativePay = null;
    target.textPay = null;
    target.perRecyclerView = null;
    target.editPersonalIntroduction = null;

    // Listeners are detached through this class's own references, since the target's fields are
    // already null; after this a click no longer reaches onViewClicked.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    personNextView.setOnClickListener(null);
    personNextView = null;
    relativeHeadView.setOnClickListener(null);
    relativeHeadView = null;
    btnNvView.setOnClickListener(null);
    btnNvView = null;
    btnNanView.setOnClickListener(null);
    btnNanView = null;
    relativeBirthdayView.setOnClickListener(null);
    relativeBirthdayView = null;
    relativeAddressView.setOnClickListener(null);
    relativeAddressView = null;
    relativeOccupationView.setOnClickListener(null);
    relativeOccupationView = null;
    relativeHeightView.setOnClickListener(null);
    relativeHeightView = null;
    relativeWeightView.setOnClickListener(null);
    relativeWeightView = null;
    relativeThreeCirclesView.setOnClickListener(null);
    relativeThreeCirclesView = null;
    relativePayView.setOnClickListener(null);
    relativePayView = null;
  }
}
