package com.evmeza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evmeza.R;

/**
 * Holds the progress bar and the status text of the aadialog_uploadpropress layout.
 */
public abstract class AadialogUploadpropressBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar propress;
    @NonNull
    public final TextView textInfo;

    /**
     * Arguments must come in exactly the order the subclass passes them.
     */
    protected AadialogUploadpropressBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ProgressBar propress, TextView textInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.propress = propress;
        this.textInfo = textInfo;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. With true, the inflated view
     * is also added to root.
     */
    @NonNull
    public static AadialogUploadpropressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AadialogUploadpropressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because this layout resource belongs to this binding class.
        return (AadialogUploadpropressBinding)DataBindingUtil.inflate(inflater, R.layout.aadialog_uploadpropress, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view has no layout parameters until it is added to a
     * container.
     */
    @NonNull
    public static AadialogUploadpropressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AadialogUploadpropressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (AadialogUploadpropressBinding)DataBindingUtil.inflate(inflater, R.layout.aadialog_uploadpropress, (ViewGroup)null, false, component);
    }

    /**
     * The view must be the root of an inflated aadialog_uploadpropress layout.
     */
    public static AadialogUploadpropressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AadialogUploadpropressBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (AadialogUploadpropressBinding)bind(component, view, R.layout.aadialog_uploadpropress);
    }
}
