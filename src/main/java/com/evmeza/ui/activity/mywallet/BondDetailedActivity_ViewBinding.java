/*
 * Assigns BondDetailedActivity's list and title fields from views found by id under the source
 * root, and routes back-button clicks to onViewClicked; unbind reverses both. imgBack is not
 * stored in a field, so only the click listener is bound to it.
 */
package com.evmeza.ui.activity.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;

public class BondDetailedActivity_ViewBinding implements Unbinder {
    private BondDetailedActivity target;

    private View imgBackView;

    @UiThread
    public BondDetailedActivity_ViewBinding(BondDetailedActivity target) {
        // Searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BondDetailedActivity_ViewBinding(final BondDetailedActivity target, View source) {
        this.target = target;

        View view;
        target.bondDetailedRecycle = Utils.findRequiredViewAsType(source, R.id.bondDetailedRecycle, "field 'bondDetailedRecycle'", ListView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        // The description names only the method, since no field receives this view.
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BondDetailedActivity target = this.target;
        // Nulling target first makes a repeated unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bondDetailedRecycle = null;
        target.textTitle = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
