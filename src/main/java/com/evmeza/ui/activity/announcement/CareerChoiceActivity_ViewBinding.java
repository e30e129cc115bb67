/*
 * ButterKnife binder for the occupation screen. The constructor looks up four views under the
 * given root, stores them in the activity's fields, and routes clicks on the back arrow and the
 * confirm text to onViewClicked. unbind clears the fields and listeners again. A required view
 * missing from the layout makes the lookup throw.
 */
package com.evmeza.ui.activity.announcement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;

public class CareerChoiceActivity_ViewBinding implements Unbinder {
  private CareerChoiceActivity target;

  private View imgBackView;

  private View textSureView;

  @UiThread
  public CareerChoiceActivity_ViewBinding(CareerChoiceActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CareerChoiceActivity_ViewBinding(final CareerChoiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been let
    // through, which keeps a double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textSure, "field 'textSure' and method 'onViewClicked'");
    target.textSure = Utils.castView(view, R.id.textSure, "field 'textSure'", TextView.class);
    textSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CareerChoiceActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textTitle = null;
    target.textSure = null;
    target.gridView = null;

    // Clears the listeners on the kept views so they no longer reach the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textSureView.setOnClickListener(null);
    textSureView = null;
  }
}
