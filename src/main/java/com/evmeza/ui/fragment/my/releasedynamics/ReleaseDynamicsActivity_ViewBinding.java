/*
 * Connects a ReleaseDynamicsActivity to its layout: the constructor finds each required view by
 * id, casts it and stores it in the activity's fields. It also routes clicks on imgBack and
 * textRelease to onViewClicked. unbind reverses all of this, and it may run only once.
 */
package com.evmeza.ui.fragment.my.releasedynamics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;

public class ReleaseDynamicsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to spot a second call.
   */
  private ReleaseDynamicsActivity target;

  /**
   * Stored so unbind can still remove the listener after the activity's imgBack field is set to
   * null.
   */
  private View imgBackView;

  private View textReleaseView;

  @UiThread
  public ReleaseDynamicsActivity_ViewBinding(ReleaseDynamicsActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseDynamicsActivity_ViewBinding(final ReleaseDynamicsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and the description
    // string only goes into that error message.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been let
    // through again, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // imgBack and textRelease share this handler, and the activity tells them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast for views that get a field but no listener,
    // so no extra reference is stored for them.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textRelease, "field 'textRelease' and method 'onViewClicked'");
    target.textRelease = Utils.castView(view, R.id.textRelease, "field 'textRelease'", TextView.class);
    textReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editQualificationsText = Utils.findRequiredViewAsType(source, R.id.editQualificationsText, "field 'editQualificationsText'", EditText.class);
    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.picRecyclerView, "field 'picRecyclerView'", RecyclerView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseDynamicsActivity target = this.target;
    // A second unbind finds target already null and throws here instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textTitle = null;
    target.textRelease = null;
    target.editQualificationsText = null;
    target.picRecyclerView = null;
    target.image = null;

    // Listeners are removed through the stored views because the activity's fields were set to
    // null just above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textReleaseView.setOnClickListener(null);
    textReleaseView = null;
  }
}
