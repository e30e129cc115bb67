/*
 * Connects SearchActivity to its layout. The constructor finds each annotated view by id in the
 * source view, assigns it to the matching activity field, and attaches click listeners on the
 * cancel and clear views that forward to onViewClicked. The one-argument constructor uses the
 * window's decor view as the source. unbind reverses this by nulling the fields and detaching the
 * listeners, and it throws if called a second time.
 */
package com.evmeza.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.loadmore.GridViewWithHeaderAndFooter;
import com.evmeza.R;
import com.evmeza.view.MyGridView;
import com.evmeza.view.SearchView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewTextCancel;

  private View viewImgClear;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain every one of these views.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.historySearchGridView = Utils.findRequiredViewAsType(source, R.id.historySearchGridView, "field 'historySearchGridView'", MyGridView.class);
    target.popularGridView = Utils.findRequiredViewAsType(source, R.id.popularGridView, "field 'popularGridView'", MyGridView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.artistRecycle = Utils.findRequiredViewAsType(source, R.id.artistRecycle, "field 'artistRecycle'", GridViewWithHeaderAndFooter.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textCancel, "method 'onViewClicked'");
    viewTextCancel = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClear, "method 'onViewClicked'");
    viewImgClear = view;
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind call fails the check above.
    this.target = null;

    target.searchView = null;
    target.historySearchGridView = null;
    target.popularGridView = null;
    target.linear = null;
    target.artistRecycle = null;
    target.rvList = null;

    viewTextCancel.setOnClickListener(null);
    viewTextCancel = null;
    viewImgClear.setOnClickListener(null);
    viewImgClear = null;
  }
}
