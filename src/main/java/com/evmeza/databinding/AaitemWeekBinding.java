package com.evmeza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evmeza.R;

/**
 * Holds the views of one aaitem_week cell: the checkable background and the two labels on
 * it.
 */
public abstract class AaitemWeekBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox tagbg;
    @NonNull
    public final TextView textDay;
    @NonNull
    public final TextView textWeek;

    /**
     * Arguments must come in exactly the order the subclass passes them. textDay and textWeek
     * are both TextViews, so a swap would still compile but bind the wrong label.
     */
    protected AaitemWeekBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox tagbg, TextView textDay, TextView textWeek) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagbg = tagbg;
        this.textDay = textDay;
        this.textWeek = textWeek;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. With true, the inflated view
     * is also added to root.
     */
    @NonNull
    public static AaitemWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AaitemWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because this layout resource belongs to this binding class.
        return (AaitemWeekBinding)DataBindingUtil.inflate(inflater, R.layout.aaitem_week, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view has no layout parameters until it is added to a
     * container.
     */
    @NonNull
    public static AaitemWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AaitemWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (AaitemWeekBinding)DataBindingUtil.inflate(inflater, R.layout.aaitem_week, (ViewGroup)null, false, component);
    }

    /**
     * The view must be the root of an inflated aaitem_week layout.
     */
    public static AaitemWeekBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AaitemWeekBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (AaitemWeekBinding)bind(component, view, R.layout.aaitem_week);
    }
}
