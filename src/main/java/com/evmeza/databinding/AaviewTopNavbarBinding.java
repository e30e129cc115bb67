package com.evmeza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeza.R;

/**
 * Holds every view with an id in the aaview_top_navbar layout that TopnavBar inflates: the
 * left and right click areas with their icon and text, and the centered title.
 */
public abstract class AaviewTopNavbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final LinearLayout leftlayout;
    @NonNull
    public final LinearLayout rightlayout;
    @NonNull
    public final TextView textviewLeft;
    @NonNull
    public final TextView textviewRight;
    @NonNull
    public final TextView textviewTitle;
    @NonNull
    public final LinearLayout tittlelayout;

    /**
     * Arguments must come in exactly the order the subclass passes them. Two ImageViews, three
     * LinearLayouts and three TextViews would each still compile if swapped, but the wrong view
     * would be bound, for example leftlayout and rightlayout.
     */
    protected AaviewTopNavbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView iconLeft, ImageView iconRight, LinearLayout leftlayout, LinearLayout rightlayout, TextView textviewLeft, TextView textviewRight, TextView textviewTitle, LinearLayout tittlelayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.leftlayout = leftlayout;
        this.rightlayout = rightlayout;
        this.textviewLeft = textviewLeft;
        this.textviewRight = textviewRight;
        this.textviewTitle = textviewTitle;
        this.tittlelayout = tittlelayout;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. With true, the inflated view
     * is also added to root.
     */
    @NonNull
    public static AaviewTopNavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AaviewTopNavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because this layout resource belongs to this binding class.
        return (AaviewTopNavbarBinding)DataBindingUtil.inflate(inflater, R.layout.aaview_top_navbar, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view has no layout parameters until it is added to a
     * container.
     */
    @NonNull
    public static AaviewTopNavbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AaviewTopNavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (AaviewTopNavbarBinding)DataBindingUtil.inflate(inflater, R.layout.aaview_top_navbar, (ViewGroup)null, false, component);
    }

    /**
     * The view must be the root of an inflated aaview_top_navbar layout.
     */
    public static AaviewTopNavbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AaviewTopNavbarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (AaviewTopNavbarBinding)bind(component, view, R.layout.aaview_top_navbar);
    }
}
