/*
 * Binds the views of a NoticeDetailsActivity to its fields and routes clicks on two of them to its
 * onViewClicked, then releases everything in unbind. The constructor looks up each required view
 * under the given root, casts it and stores it on the target. Only the two clickable views are
 * also kept here, so that unbind can detach their listeners. After one unbind the target reference
 * is gone, and a second call throws.
 */
package com.evmeza.ui.activity.announcement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;
import com.evmeza.view.DayStatisticeViewPager;

public class NoticeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the already-unbound flag checked there.
   */
  private NoticeDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the sign-up button.
   */
  private View view2131230835;

  private View view2131230999;

  @UiThread
  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target) {
    // The window's decor view is used as the root, so the lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailsActivity_ViewBinding(final NoticeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so a
    // layout without this button cannot bind.
    view = Utils.findRequiredView(source, R.id.butSignUpImmediately, "field 'butSignUpImmediately' and method 'onViewClicked'");
    target.butSignUpImmediately = Utils.castView(view, R.id.butSignUpImmediately, "field 'butSignUpImmediately'", Button.class);
    view2131230835 = view;
    // The debouncing listener drops rapid repeat taps, so one press reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view2131230999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so they are found and cast in one step and not kept here.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textDetailsName = Utils.findRequiredViewAsType(source, R.id.textDetailsName, "field 'textDetailsName'", TextView.class);
    target.textEndTime = Utils.findRequiredViewAsType(source, R.id.textEndTime, "field 'textEndTime'", TextView.class);
    target.diatelyTabLayout = Utils.findRequiredViewAsType(source, R.id.diatelyTabLayout, "field 'diatelyTabLayout'", TabLayout.class);
    target.diatelyViewPager = Utils.findRequiredViewAsType(source, R.id.diatelyViewPager, "field 'diatelyViewPager'", DayStatisticeViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailsActivity target = this.target;
    // A second unbind reaches this throw because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.butSignUpImmediately = null;
    target.imgBack = null;
    target.textTitle = null;
    target.textDetailsName = null;
    target.textEndTime = null;
    target.diatelyTabLayout = null;
    target.diatelyViewPager = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
  }
}
