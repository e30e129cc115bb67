/*
 * Connects OrderdetailsActivity's annotated fields to the views found under a root view, and sends
 * back-button clicks to onViewClicked through a debounced listener. A required view that is
 * missing or of the wrong type causes a failure during construction. unbind clears those fields
 * and removes the listener, and works only once.
 */
package com.evmeza.ui.activity.myorder.orderdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;

public class OrderdetailsActivity_ViewBinding implements Unbinder {
    private OrderdetailsActivity target;

    /**
     * Holds the back-button view so that unbind can remove its click listener after the activity's
     * field has been cleared.
     */
    private View view2131230999;

    @UiThread
    public OrderdetailsActivity_ViewBinding(OrderdetailsActivity target) {
        // Uses the window's decor view as the root, so every bound id must be in the activity's
        // content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderdetailsActivity_ViewBinding(final OrderdetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        view2131230999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.textOrderName = Utils.findRequiredViewAsType(source, R.id.textOrderName, "field 'textOrderName'", TextView.class);
        target.textOrderNumber = Utils.findRequiredViewAsType(source, R.id.textOrderNumber, "field 'textOrderNumber'", TextView.class);
        target.orderListView = Utils.findRequiredViewAsType(source, R.id.orderListView, "field 'orderListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderdetailsActivity target = this.target;
        // A second call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.textTitle = null;
        target.textOrderName = null;
        target.textOrderNumber = null;
        target.orderListView = null;

        // Removing the listener drops the listener's reference to the activity held by the
        // back-button view.
        view2131230999.setOnClickListener(null);
        view2131230999 = null;
    }
}
