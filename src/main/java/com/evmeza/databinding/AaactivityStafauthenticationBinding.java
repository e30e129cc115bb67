package com.evmeza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmeza.R;
import com.evmeza.ui.activity.web.TopnavBar;

/**
 * Holds every view with an id in the aaactivity_stafauthentication layout: the three inputs,
 * the two ID-card slots with their review labels, and the loading panel laid over the form.
 */
public abstract class AaactivityStafauthenticationBinding extends ViewDataBinding {
    @NonNull
    public final EditText editAuthorizedPersonOccupation;
    @NonNull
    public final EditText editCard;
    @NonNull
    public final EditText editName;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final LinearLayout myLoading;
    @NonNull
    public final ProgressBar propress;
    @NonNull
    public final RelativeLayout relativeIdCardBack;
    @NonNull
    public final RelativeLayout relativeIdCardPositive;
    @NonNull
    public final RelativeLayout relativeImage1;
    @NonNull
    public final RelativeLayout relativeImage2;
    @NonNull
    public final TextView textInfo;
    @NonNull
    public final TextView textState1;
    @NonNull
    public final TextView textState2;
    @NonNull
    public final TopnavBar topbar;

    /**
     * Arguments must come in exactly the order the subclass passes them. The three EditTexts,
     * four RelativeLayouts and three TextViews would each still compile if swapped, but the wrong
     * view would be bound, for example relativeIdCardBack and relativeIdCardPositive.
     */
    protected AaactivityStafauthenticationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText editAuthorizedPersonOccupation, EditText editCard, EditText editName, ImageView image1, ImageView image2, LinearLayout myLoading, ProgressBar propress, RelativeLayout relativeIdCardBack, RelativeLayout relativeIdCardPositive, RelativeLayout relativeImage1, RelativeLayout relativeImage2, TextView textInfo, TextView textState1, TextView textState2, TopnavBar topbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editAuthorizedPersonOccupation = editAuthorizedPersonOccupation;
        this.editCard = editCard;
        this.editName = editName;
        this.image1 = image1;
        this.image2 = image2;
        this.myLoading = myLoading;
        this.propress = propress;
        this.relativeIdCardBack = relativeIdCardBack;
        this.relativeIdCardPositive = relativeIdCardPositive;
        this.relativeImage1 = relativeImage1;
        this.relativeImage2 = relativeImage2;
        this.textInfo = textInfo;
        this.textState1 = textState1;
        this.textState2 = textState2;
        this.topbar = topbar;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. With true, the inflated view
     * is also added to root.
     */
    @NonNull
    public static AaactivityStafauthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AaactivityStafauthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because this layout resource belongs to this binding class.
        return (AaactivityStafauthenticationBinding)DataBindingUtil.inflate(inflater, R.layout.aaactivity_stafauthentication, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view has no layout parameters until it is added to a
     * container.
     */
    @NonNull
    public static AaactivityStafauthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AaactivityStafauthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (AaactivityStafauthenticationBinding)DataBindingUtil.inflate(inflater, R.layout.aaactivity_stafauthentication, (ViewGroup)null, false, component);
    }

    /**
     * The view must be the root of an inflated aaactivity_stafauthentication layout.
     */
    public static AaactivityStafauthenticationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AaactivityStafauthenticationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (AaactivityStafauthenticationBinding)bind(component, view, R.layout.aaactivity_stafauthentication);
    }
}
