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

import com.evmeza.R;

/**
 * Holds the single image of the aadialog_picpreview layout.
 */
public abstract class AadialogPicpreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    /**
     * imageView is the full-screen preview image.
     */
    protected AadialogPicpreviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. With true, the inflated view
     * is also added to root.
     */
    @NonNull
    public static AadialogPicpreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AadialogPicpreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because this layout resource belongs to this binding class.
        return (AadialogPicpreviewBinding)DataBindingUtil.inflate(inflater, R.layout.aadialog_picpreview, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view has no layout parameters until it is added to a
     * container.
     */
    @NonNull
    public static AadialogPicpreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AadialogPicpreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (AadialogPicpreviewBinding)DataBindingUtil.inflate(inflater, R.layout.aadialog_picpreview, (ViewGroup)null, false, component);
    }

    /**
     * The view must be the root of an inflated aadialog_picpreview layout.
     */
    public static AadialogPicpreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AadialogPicpreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (AadialogPicpreviewBinding)bind(component, view, R.layout.aadialog_picpreview);
    }
}
