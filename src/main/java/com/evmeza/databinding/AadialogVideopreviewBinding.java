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

import cn.jzvd.JzvdStd;

import com.evmeza.R;

/**
 * Holds the JiaoZi player and the close button of the aadialog_videopreview layout.
 */
public abstract class AadialogVideopreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final JzvdStd videoplayer;

    /**
     * Arguments must come in exactly the order the subclass passes them.
     */
    protected AadialogVideopreviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imgClose, JzvdStd videoplayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.videoplayer = videoplayer;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. With true, the inflated view
     * is also added to root.
     */
    @NonNull
    public static AadialogVideopreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AadialogVideopreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because this layout resource belongs to this binding class.
        return (AadialogVideopreviewBinding)DataBindingUtil.inflate(inflater, R.layout.aadialog_videopreview, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view has no layout parameters until it is added to a
     * container.
     */
    @NonNull
    public static AadialogVideopreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AadialogVideopreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (AadialogVideopreviewBinding)DataBindingUtil.inflate(inflater, R.layout.aadialog_videopreview, (ViewGroup)null, false, component);
    }

    /**
     * The view must be the root of an inflated aadialog_videopreview layout.
     */
    public static AadialogVideopreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AadialogVideopreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (AadialogVideopreviewBinding)bind(component, view, R.layout.aadialog_videopreview);
    }
}
