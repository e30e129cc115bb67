/*
 * Connects AnnouncementFragment's fields to views in its layout and sends clicks on the sy_pj
 * image to target.onViewClicked. The constructor looks up each view by id and throws with a
 * message naming the field if the view is missing or has the wrong type. It keeps the sy_pj view
 * so its listener can be detached later. unbind nulls the target's fields and that listener, and
 * may run only once.
 */
package com.evmeza.ui.fragment.announcement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;

public class AnnouncementFragment_ViewBinding implements Unbinder {
  private AnnouncementFragment target;

  private View syPjView;

  @UiThread
  public AnnouncementFragment_ViewBinding(final AnnouncementFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sy_pj, "field 'syPj' and method 'onViewClicked'");
    target.syPj = Utils.castView(view, R.id.sy_pj, "field 'syPj'", ImageView.class);
    syPjView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so
    // onViewClicked is not fired twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.acTabLayout = Utils.findRequiredViewAsType(source, R.id.acTabLayout, "field 'acTabLayout'", TabLayout.class);
    target.acViewPager = Utils.findRequiredViewAsType(source, R.id.acViewPager, "field 'acViewPager'", ViewPager.class);
    target.textHaadNum = Utils.findRequiredViewAsType(source, R.id.textHaadNum, "field 'textHaadNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementFragment target = this.target;
    // The target field is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.syPj = null;
    target.acTabLayout = null;
    target.acViewPager = null;
    target.textHaadNum = null;

    // Removing the listener drops the view's reference to the target held through the anonymous
    // click handler.
    syPjView.setOnClickListener(null);
    syPjView = null;
  }
}
