/*
 * Binds PersonalHomePageActivity to its views. The one-argument constructor uses the window's
 * decor view as the search root. The two-argument one fills each field from a required,
 * type-checked view and attaches debounced click listeners to the share and collection areas. Both
 * listeners call the same onViewClicked(View), passing the tapped view so the activity can tell
 * them apart. unbind nulls each field, detaches both listeners, and throws if the binding was
 * already cleared.
 */
package com.evmeza.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;
import com.evmeza.view.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalHomePageActivity_ViewBinding implements Unbinder {
  private PersonalHomePageActivity target;

  /**
   * Share area, kept only so unbind can detach its listener; it has no field on the activity.
   */
  private View view2131231087;

  /**
   * Collection area, kept for the same reason.
   */
  private View view2131231075;

  @UiThread
  public PersonalHomePageActivity_ViewBinding(PersonalHomePageActivity target) {
    // The decor view is the root of the activity's whole window, so every id below must already be
    // in the content set before this runs; binding before setContentView would throw on the first
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalHomePageActivity_ViewBinding(final PersonalHomePageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws on a missing id or a view of the wrong class, so a layout change fails at
    // bind time rather than later on use.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.textIsTrueName = Utils.findRequiredViewAsType(source, R.id.textIsTrueName, "field 'textIsTrueName'", TextView.class);
    target.nameLinear = Utils.findRequiredViewAsType(source, R.id.nameLinear, "field 'nameLinear'", LinearLayout.class);
    target.rlAllinfo = Utils.findRequiredViewAsType(source, R.id.rl_allinfo, "field 'rlAllinfo'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.toolbarAvatar = Utils.findRequiredViewAsType(source, R.id.toolbar_avatar, "field 'toolbarAvatar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
    // Field names need not match ids: tabs and viewPager come from personTabLayout and
    // personViewPager.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.personTabLayout, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.personViewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.textSeXAgeAddress = Utils.findRequiredViewAsType(source, R.id.textSeXAgeAddress, "field 'textSeXAgeAddress'", TextView.class);
    target.textocc1 = Utils.findRequiredViewAsType(source, R.id.textocc1, "field 'textocc1'", TextView.class);
    target.textocc2 = Utils.findRequiredViewAsType(source, R.id.textocc2, "field 'textocc2'", TextView.class);
    target.textocc3 = Utils.findRequiredViewAsType(source, R.id.textocc3, "field 'textocc3'", TextView.class);
    target.textocc4 = Utils.findRequiredViewAsType(source, R.id.textocc4, "field 'textocc4'", TextView.class);
    target.butBook = Utils.findRequiredViewAsType(source, R.id.butBook, "field 'butBook'", Button.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.linearBook = Utils.findRequiredViewAsType(source, R.id.linearBook, "field 'linearBook'", RelativeLayout.class);
    target.imageCollection = Utils.findRequiredViewAsType(source, R.id.imageCollection, "field 'imageCollection'", ImageView.class);
    target.textCollection = Utils.findRequiredViewAsType(source, R.id.textCollection, "field 'textCollection'", TextView.class);
    target.linearPersonalProfile = Utils.findRequiredViewAsType(source, R.id.linearPersonalProfile, "field 'linearPersonalProfile'", LinearLayout.class);
    target.linearSalary = Utils.findRequiredViewAsType(source, R.id.linearSalary, "field 'linearSalary'", LinearLayout.class);
    // Bound as a plain View, so no type check is done for these two.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.viewLine1 = Utils.findRequiredView(source, R.id.viewLine1, "field 'viewLine1'");
    // These three fields read ids with other names: text_height, text_tizhong and text_sanwei.
    // Renaming a layout id means changing the R.id here, not the field.
    target.textHeight = Utils.findRequiredViewAsType(source, R.id.text_height, "field 'textHeight'", TextView.class);
    target.textWidth = Utils.findRequiredViewAsType(source, R.id.text_tizhong, "field 'textWidth'", TextView.class);
    target.textBWH = Utils.findRequiredViewAsType(source, R.id.text_sanwei, "field 'textBWH'", TextView.class);
    target.textexpectedSalaryRange = Utils.findRequiredViewAsType(source, R.id.text_expectedSalaryRange, "field 'textexpectedSalaryRange'", TextView.class);
    // Requested only for its click, so the error text mentions just the method.
    view = Utils.findRequiredView(source, R.id.linearShare, "method 'onViewClicked'");
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, linearShare here; the activity must branch on its id because
        // both listeners call the same method.
        target.onViewClicked(p0);
      }
    });
    // The local is reused; the share view was already saved in its own field above.
    view = Utils.findRequiredView(source, R.id.linearCollection, "method 'onViewClicked'");
    view2131231075 = view;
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
    PersonalHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind throws at the check above instead of nulling fields again.
    this.target = null;

    target.ivHead = null;
    target.nickname = null;
    target.textIsTrueName = null;
    target.nameLinear = null;
    target.rlAllinfo = null;
    target.ivBack = null;
    target.toolbarAvatar = null;
    target.tvTitle = null;
    target.ivDate = null;
    target.tabs = null;
    target.viewPager = null;
    target.textSeXAgeAddress = null;
    target.textocc1 = null;
    target.textocc2 = null;
    target.textocc3 = null;
    target.textocc4 = null;
    target.butBook = null;
    target.refreshLayout = null;
    target.linearBook = null;
    target.imageCollection = null;
    target.textCollection = null;
    target.linearPersonalProfile = null;
    target.linearSalary = null;
    target.viewLine = null;
    target.viewLine1 = null;
    target.textHeight = null;
    target.textWidth = null;
    target.textBWH = null;
    target.textexpectedSalaryRange = null;

    // Both listeners capture the activity, so removing them releases it from the views.
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
  }
}
