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
import android.widget.TextView;

import com.evmeza.R;

/**
 * Holds the list and the add button of the aafragment_performan_ceexperience layout.
 */
public abstract class AafragmentPerformanCeexperienceBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView dynamicListView;
    @NonNull
    public final TextView sendExperience;

    /**
     * Arguments must come in exactly the order the subclass passes them.
     */
    protected AafragmentPerformanCeexperienceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView dynamicListView, TextView sendExperience) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dynamicListView = dynamicListView;
        this.sendExperience = sendExperience;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. With true, the inflated view
     * is also added to root.
     */
    @NonNull
    public static AafragmentPerformanCeexperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AafragmentPerformanCeexperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because this layout resource belongs to this binding class.
        return (AafragmentPerformanCeexperienceBinding)DataBindingUtil.inflate(inflater, R.layout.aafragment_performan_ceexperience, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view has no layout parameters until it is added to a
     * container.
     */
    @NonNull
    public static AafragmentPerformanCeexperienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AafragmentPerformanCeexperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (AafragmentPerformanCeexperienceBinding)DataBindingUtil.inflate(inflater, R.layout.aafragment_performan_ceexperience, (ViewGroup)null, false, component);
    }

    /**
     * The view must be the root of an inflated aafragment_performan_ceexperience layout.
     */
    public static AafragmentPerformanCeexperienceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AafragmentPerformanCeexperienceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (AafragmentPerformanCeexperienceBinding)bind(component, view, R.layout.aafragment_performan_ceexperience);
    }
}
