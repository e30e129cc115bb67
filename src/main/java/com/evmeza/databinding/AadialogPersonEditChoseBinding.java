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
 * Holds the views of the aadialog_person_edit_chose layout. topLayout is the binding of the
 * included incule_title layout (back arrow and title), not a view.
 */
public abstract class AadialogPersonEditChoseBinding extends ViewDataBinding {
    @NonNull
    public final TextView btn0;
    @NonNull
    public final TextView btn1;
    @NonNull
    public final TextView btn2;
    @NonNull
    public final InculeTitleBinding topLayout;

    /**
     * Arguments must come in exactly the order the subclass passes them. The three TextViews
     * would still compile if swapped, but the wrong entry would be bound.
     */
    protected AadialogPersonEditChoseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView btn0, TextView btn1, TextView btn2, InculeTitleBinding topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.topLayout = topLayout;
        // The included layout's binding is registered so that rebinding and the lifecycle owner
        // reach it through this one.
        setContainedBinding(this.topLayout);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. With true, the inflated view
     * is also added to root.
     */
    @NonNull
    public static AadialogPersonEditChoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AadialogPersonEditChoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because this layout resource belongs to this binding class.
        return (AadialogPersonEditChoseBinding)DataBindingUtil.inflate(inflater, R.layout.aadialog_person_edit_chose, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view has no layout parameters until it is added to a
     * container.
     */
    @NonNull
    public static AadialogPersonEditChoseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AadialogPersonEditChoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (AadialogPersonEditChoseBinding)DataBindingUtil.inflate(inflater, R.layout.aadialog_person_edit_chose, (ViewGroup)null, false, component);
    }

    /**
     * The view must be the root of an inflated aadialog_person_edit_chose layout.
     */
    public static AadialogPersonEditChoseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AadialogPersonEditChoseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (AadialogPersonEditChoseBinding)bind(component, view, R.layout.aadialog_person_edit_chose);
    }
}
