package com.evmeza.ui.fragment.artist;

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

public class ArtistFragment_ViewBinding implements Unbinder {
  private ArtistFragment target;

  private View view2131231382;

  @UiThread
  public ArtistFragment_ViewBinding(final ArtistFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sy_pj, "field 'syPj' and method 'onViewClicked'");
    target.syPj = Utils.castView(view, R.id.sy_pj, "field 'syPj'", ImageView.class);
    view2131231382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textHaadNum = Utils.findRequiredViewAsType(source, R.id.textHaadNum, "field 'textHaadNum'", TextView.class);
    target.artistRecycle = Utils.findRequiredViewAsType(source, R.id.artistRecycle, "field 'artistRecycle'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.syPj = null;
    target.textHaadNum = null;
    target.artistRecycle = null;

    view2131231382.setOnClickListener(null);
    view2131231382 = null;
  }
}
