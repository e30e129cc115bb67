package com.evmeza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmeza.R;
import com.evmeza.ui.activity.web.TopnavBar;

/**
 * Holds every view with an id in the aaactivity_personal_publicit layout: the cover grid, the
 * add-video tile and the chosen video's thumbnail with its delete button.
 */
public abstract class AaactivityPersonalPublicitBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final RecyclerView perRecyclerView;
    @NonNull
    public final RelativeLayout relativeAddVideo;
    @NonNull
    public final TopnavBar topbar;
    @NonNull
    public final ImageView videoImage;
    @NonNull
    public final RelativeLayout videoPiclayout;

    /**
     * Arguments must come in exactly the order the subclass passes them. imgDelete and videoImage
     * are both ImageViews, and relativeAddVideo and videoPiclayout are both RelativeLayouts, so a
     * swap would still compile but bind the wrong view.
     */
    protected AaactivityPersonalPublicitBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imgDelete, RecyclerView perRecyclerView, RelativeLayout relativeAddVideo, TopnavBar topbar, ImageView videoImage, RelativeLayout videoPiclayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDelete = imgDelete;
        this.perRecyclerView = perRecyclerView;
        this.relativeAddVideo = relativeAddVideo;
        this.topbar = topbar;
        this.videoImage = videoImage;
        this.videoPiclayout = videoPiclayout;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. With true, the inflated view
     * is also added to root.
     */
    @NonNull
    public static AaactivityPersonalPublicitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AaactivityPersonalPublicitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because this layout resource belongs to this binding class.
        return (AaactivityPersonalPublicitBinding)DataBindingUtil.inflate(inflater, R.layout.aaactivity_personal_publicit, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view has no layout parameters until it is added to a
     * container.
     */
    @NonNull
    public static AaactivityPersonalPublicitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AaactivityPersonalPublicitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (AaactivityPersonalPublicitBinding)DataBindingUtil.inflate(inflater, R.layout.aaactivity_personal_publicit, (ViewGroup)null, false, component);
    }

    /**
     * The view must be the root of an inflated aaactivity_personal_publicit layout.
     */
    public static AaactivityPersonalPublicitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AaactivityPersonalPublicitBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (AaactivityPersonalPublicitBinding)bind(component, view, R.layout.aaactivity_personal_publicit);
    }
}
