package com.evmeza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeza.R;

/**
 * Holds every view with an id in the aaview_performanceexperience row: four texts and the
 * scrolling strip (picGroup) whose inner LinearLayout (scrollerfa) receives the picture tiles.
 */
public abstract class AaviewPerformanceexperienceBinding extends ViewDataBinding {
    @NonNull
    public final HorizontalScrollView picGroup;
    @NonNull
    public final LinearLayout scrollerfa;
    @NonNull
    public final TextView textActivityName;
    @NonNull
    public final TextView textActivityTime;
    @NonNull
    public final TextView textOccupationName;
    @NonNull
    public final TextView textWorkContent;

    /**
     * Arguments must come in exactly the order the subclass passes them. The four TextViews
     * would still compile if swapped, but the wrong text would be bound.
     */
    protected AaviewPerformanceexperienceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, HorizontalScrollView picGroup, LinearLayout scrollerfa, TextView textActivityName, TextView textActivityTime, TextView textOccupationName, TextView textWorkContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picGroup = picGroup;
        this.scrollerfa = scrollerfa;
        this.textActivityName = textActivityName;
        this.textActivityTime = textActivityTime;
        this.textOccupationName = textOccupationName;
        this.textWorkContent = textWorkContent;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. With true, the inflated view
     * is also added to root.
     */
    @NonNull
    public static AaviewPerformanceexperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AaviewPerformanceexperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because this layout resource belongs to this binding class.
        return (AaviewPerformanceexperienceBinding)DataBindingUtil.inflate(inflater, R.layout.aaview_performanceexperience, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view has no layout parameters until it is added to a
     * container.
     */
    @NonNull
    public static AaviewPerformanceexperienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AaviewPerformanceexperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (AaviewPerformanceexperienceBinding)DataBindingUtil.inflate(inflater, R.layout.aaview_performanceexperience, (ViewGroup)null, false, component);
    }

    /**
     * The view must be the root of an inflated aaview_performanceexperience layout.
     */
    public static AaviewPerformanceexperienceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AaviewPerformanceexperienceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (AaviewPerformanceexperienceBinding)bind(component, view, R.layout.aaview_performanceexperience);
    }
}
