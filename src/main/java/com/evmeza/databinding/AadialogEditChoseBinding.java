package com.evmeza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmeza.R;

/**
 * Holds the two menu entries of the aadialog_edit_chose layout.
 */
public abstract class AadialogEditChoseBinding extends ViewDataBinding {
    @NonNull
    public final TextView btn0;
    @NonNull
    public final TextView btn1;

    /**
     * btn0 comes before btn1, in the order the subclass passes them.
     */
    protected AadialogEditChoseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView btn0, TextView btn1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn0 = btn0;
        this.btn1 = btn1;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. With true, the inflated view
     * is also added to root.
     */
    @NonNull
    public static AadialogEditChoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AadialogEditChoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because this layout resource belongs to this binding class.
        return (AadialogEditChoseBinding)DataBindingUtil.inflate(inflater, R.layout.aadialog_edit_chose, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view has no layout parameters until it is added to a
     * container.
     */
    @NonNull
    public static AadialogEditChoseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AadialogEditChoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (AadialogEditChoseBinding)DataBindingUtil.inflate(inflater, R.layout.aadialog_edit_chose, (ViewGroup)null, false, component);
    }

    /**
     * The view must be the root of an inflated aadialog_edit_chose layout.
     */
    public static AadialogEditChoseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AadialogEditChoseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (AadialogEditChoseBinding)bind(component, view, R.layout.aadialog_edit_chose);
    }
}
