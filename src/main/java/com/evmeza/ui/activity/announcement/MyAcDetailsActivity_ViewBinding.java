/*
 * Binds the detail screen's views into fields of a MyAcDetailsActivity, wires five views to its
 * onViewClicked(View) method, and undoes both in unbind. The constructor looks up each view under
 * the given root and checks its type. It stores the view in the activity, and for each clickable
 * view it also keeps a private reference so unbind can remove the listener later. Every lookup is
 * required, so binding must run after the activity's layout is in place. unbind may run only once,
 * and a second call throws.
 */
package com.evmeza.ui.activity.announcement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;
import com.evmeza.view.DayStatisticeListView;
import com.evmeza.view.DayStatisticeViewPager;

public class MyAcDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MyAcDetailsActivity target;

  /**
   * Each of these five fields holds one view that received a click listener, so unbind can clear
   * that listener. They are set during construction and cleared in unbind.
   */
  private View view7f0902a4;

  private View view7f090447;

  private View view7f0902db;

  private View view7f09019d;

  private View view7f09045e;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups throw.
   */
  @UiThread
  public MyAcDetailsActivity_ViewBinding(MyAcDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException naming the field if an id is absent, and
   * castView throws if the view has another type. A layout change that drops or retypes one of
   * these views therefore fails here, at bind time.
   */
  @UiThread
  public MyAcDetailsActivity_ViewBinding(final MyAcDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A clickable field's view is looked up once, then cast into the field, saved for unbind and
    // given a listener, in that order.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view7f0902a4 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, and the tapped view is passed on
    // so one handler serves all five views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handler are found and type-checked in a single call.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textState = Utils.findRequiredViewAsType(source, R.id.textState, "field 'textState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textOperation, "field 'textOperation' and method 'onViewClicked'");
    target.textOperation = Utils.castView(view, R.id.textOperation, "field 'textOperation'", TextView.class);
    view7f090447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textDetailsName = Utils.findRequiredViewAsType(source, R.id.textDetailsName, "field 'textDetailsName'", TextView.class);
    target.textEndsTime = Utils.findRequiredViewAsType(source, R.id.textEndsTime, "field 'textEndsTime'", TextView.class);
    target.textPay = Utils.findRequiredViewAsType(source, R.id.textPay, "field 'textPay'", TextView.class);
    target.textStartTime = Utils.findRequiredViewAsType(source, R.id.textStartTime, "field 'textStartTime'", TextView.class);
    target.textEndTime = Utils.findRequiredViewAsType(source, R.id.textEndTime, "field 'textEndTime'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.textJobRequirements = Utils.findRequiredViewAsType(source, R.id.textJobRequirements, "field 'textJobRequirements'", TextView.class);
    target.textJobContent = Utils.findRequiredViewAsType(source, R.id.textJobContent, "field 'textJobContent'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.textCompany = Utils.findRequiredViewAsType(source, R.id.textCompany, "field 'textCompany'", TextView.class);
    target.textCity = Utils.findRequiredViewAsType(source, R.id.textCity, "field 'textCity'", TextView.class);
    target.participant = Utils.findRequiredViewAsType(source, R.id.participant, "field 'participant'", LinearLayout.class);
    target.textState1 = Utils.findRequiredViewAsType(source, R.id.textState1, "field 'textState1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textOperation1, "field 'textOperation1' and method 'onViewClicked'");
    target.textOperation1 = Utils.castView(view, R.id.textOperation1, "field 'textOperation1'", TextView.class);
    view7f0902db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textDetailsName1 = Utils.findRequiredViewAsType(source, R.id.textDetailsName1, "field 'textDetailsName1'", TextView.class);
    target.textEndsTime1 = Utils.findRequiredViewAsType(source, R.id.textEndsTime1, "field 'textEndsTime1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startIntentLinearLayout, "field 'startIntentLinearLayout' and method 'onViewClicked'");
    target.startIntentLinearLayout = Utils.castView(view, R.id.startIntentLinearLayout, "field 'startIntentLinearLayout'", LinearLayout.class);
    view7f09019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.diatelyTabLayout = Utils.findRequiredViewAsType(source, R.id.diatelyTabLayout, "field 'diatelyTabLayout'", TabLayout.class);
    // These two use the app's own view classes, so the layout must declare those classes or
    // subclasses of them, or the cast check throws.
    target.diatelyViewPager = Utils.findRequiredViewAsType(source, R.id.diatelyViewPager, "field 'diatelyViewPager'", DayStatisticeViewPager.class);
    target.publisher = Utils.findRequiredViewAsType(source, R.id.publisher, "field 'publisher'", LinearLayout.class);
    target.diatelyRecyclerView = Utils.findRequiredViewAsType(source, R.id.diatelyRecyclerView, "field 'diatelyRecyclerView'", DayStatisticeListView.class);
    // This view only gets a click listener and is stored in no activity field, so its description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.startIntent, "method 'onViewClicked'");
    view7f09045e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears this.target first, so a second call throws. It then nulls every bound field of the
   * activity and removes the five click listeners so the views no longer call back into it.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyAcDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textTitle = null;
    target.textState = null;
    target.textOperation = null;
    target.textDetailsName = null;
    target.textEndsTime = null;
    target.textPay = null;
    target.textStartTime = null;
    target.textEndTime = null;
    target.textAddress = null;
    target.textJobRequirements = null;
    target.textJobContent = null;
    target.imgHead = null;
    target.textCompany = null;
    target.textCity = null;
    target.participant = null;
    target.textState1 = null;
    target.textOperation1 = null;
    target.textDetailsName1 = null;
    target.textEndsTime1 = null;
    target.startIntentLinearLayout = null;
    target.diatelyTabLayout = null;
    target.diatelyViewPager = null;
    target.publisher = null;
    target.diatelyRecyclerView = null;

    // The saved view references are still usable here because they are separate from the activity
    // fields nulled above.
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f090447.setOnClickListener(null);
    view7f090447 = null;
    view7f0902db.setOnClickListener(null);
    view7f0902db = null;
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
    view7f09045e.setOnClickListener(null);
    view7f09045e = null;
  }
}
