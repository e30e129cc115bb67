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
import android.widget.TextView;

import com.evmeza.R;

/**
 * Holds the back arrow and the title of the incule_title layout, which other layouts
 * include.
 */
public abstract class InculeTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView textTitle;

    /**
     * Arguments must come in exactly the order the subclass passes them.
     */
    protected InculeTitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.textTitle = textTitle;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. With true, the inflated view
     * is also added to root.
     */
    @NonNull
    public static InculeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InculeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because this layout resource belongs to this binding class.
        return (InculeTitleBinding)DataBindingUtil.inflate(inflater, R.layout.incule_title, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view has no layout parameters until it is added to a
     * container.
     */
    @NonNull
    public static InculeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InculeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (InculeTitleBinding)DataBindingUtil.inflate(inflater, R.layout.incule_title, (ViewGroup)null, false, component);
    }

    /**
     * The view must be the root of an inflated incule_title layout.
     */
    public static InculeTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static InculeTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (InculeTitleBinding)bind(component, view, R.layout.incule_title);
    }
}
