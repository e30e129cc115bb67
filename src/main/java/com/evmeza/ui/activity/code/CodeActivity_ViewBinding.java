/*
 * Connects CodeActivity's annotated fields and click handler to its layout. The constructor looks
 * up each required view under the given root and casts it into the matching field. For the five
 * clickable views it also keeps its own reference and attaches a debouncing listener that calls
 * onViewClicked. unbind undoes all of this once, clearing fields and listeners.
 */
package com.evmeza.ui.activity.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  private View codeFhView;
  private View codeZcView;
  private View codeYzmView;
  private View codeLoginView;
  private View mmYzmView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  @UiThread
  public CodeActivity_ViewBinding(CodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeActivity_ViewBinding(final CodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names when the ID is absent, so a
    // layout change shows up as an error here rather than a null later.
    view = Utils.findRequiredView(source, R.id.code_fh, "field 'codeFh' and method 'onViewClicked'");
    target.codeFh = Utils.castView(view, R.id.code_fh, "field 'codeFh'", ImageView.class);
    // Kept so unbind can detach this listener after the target's fields are cleared.
    codeFhView = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // debounced, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_zc, "field 'codeZc' and method 'onViewClicked'");
    target.codeZc = Utils.castView(view, R.id.code_zc, "field 'codeZc'", TextView.class);
    codeZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views have no click binding, so they need no stored reference.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.codePhone = Utils.findRequiredViewAsType(source, R.id.code_phone, "field 'codePhone'", EditText.class);
    target.codeYz = Utils.findRequiredViewAsType(source, R.id.code_yz, "field 'codeYz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_yzm, "field 'codeYzm' and method 'onViewClicked'");
    target.codeYzm = Utils.castView(view, R.id.code_yzm, "field 'codeYzm'", Button.class);
    codeYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_login, "field 'codeLogin' and method 'onViewClicked'");
    target.codeLogin = Utils.castView(view, R.id.code_login, "field 'codeLogin'", Button.class);
    codeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mm_yzm, "field 'mmYzm' and method 'onViewClicked'");
    target.mmYzm = Utils.castView(view, R.id.mm_yzm, "field 'mmYzm'", TextView.class);
    mmYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeActivity target = this.target;
    // target is cleared on the next line, so a second unbind hits this check and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeFh = null;
    target.codeZc = null;
    target.textView = null;
    target.codePhone = null;
    target.codeYz = null;
    target.codeYzm = null;
    target.codeLogin = null;
    target.mmYzm = null;

    // Listeners are removed through the stored views, since the target's fields were already set
    // to null above.
    codeFhView.setOnClickListener(null);
    codeFhView = null;
    codeZcView.setOnClickListener(null);
    codeZcView = null;
    codeYzmView.setOnClickListener(null);
    codeYzmView = null;
    codeLoginView.setOnClickListener(null);
    codeLoginView = null;
    mmYzmView.setOnClickListener(null);
    mmYzmView = null;
  }
}
