/*
 * Connects MyOrder's fields to views in its layout and its back button to onViewClicked, then
 * clears them in unbind. Each required view is looked up by id under the source root and cast to
 * the field's type. imgBackView is retained so unbind can detach the click listener.
 */
package com.evmeza.ui.activity.myorder.personal_order;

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

public class MyOrder_ViewBinding implements Unbinder {
    private MyOrder target;

    private View imgBackView;

    @UiThread
    public MyOrder_ViewBinding(MyOrder target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrder_ViewBinding(final MyOrder target, View source) {
        this.target = target;

        View view;
        // The description text is used in the error raised when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a burst of
        // taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.orderListRecycle = Utils.findRequiredViewAsType(source, R.id.orderListRecycle, "field 'orderListRecycle'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrder target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.textTitle = null;
        target.orderListRecycle = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
