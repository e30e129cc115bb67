/*
 * Exposes the views of the aaactivity_authentication layout as typed final fields and offers
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory ends in the data binding library, which builds the concrete subclass; that subclass
 * finds every view and passes it into the protected constructor, so the fields are set once and
 * callers read them directly.
 */
package com.evmeza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeza.R;

/**
 * Abstract, so instances come only through inflate or bind, after a subclass has located every
 * view in the tree.
 */
public abstract class AaactivityAuthenticationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imgAuthentication0;
    @NonNull
    public final ImageView imgAuthentication1;
    @NonNull
    public final ImageView imgClose0;
    @NonNull
    public final ImageView imgClose1;
    @NonNull
    public final ConstraintLayout layout0;
    @NonNull
    public final ConstraintLayout layout1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final ConstraintLayout unAuthentication0;
    @NonNull
    public final ConstraintLayout unAuthentication1;


    /**
     * Several parameters share a type, so the argument order must match the subclass call exactly,
     * or the code still compiles but fields point at the wrong views; _localFieldCount tells the
     * base class how many observable fields it tracks.
     */
    protected AaactivityAuthenticationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imageView4, ImageView imageView6, ImageView imgAuthentication0, ImageView imgAuthentication1, ImageView imgClose0, ImageView imgClose1, ConstraintLayout layout0, ConstraintLayout layout1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, ConstraintLayout unAuthentication0, ConstraintLayout unAuthentication1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView4 = imageView4;
        this.imageView6 = imageView6;
        this.imgAuthentication0 = imgAuthentication0;
        this.imgAuthentication1 = imgAuthentication1;
        this.imgClose0 = imgClose0;
        this.imgClose1 = imgClose1;
        this.layout0 = layout0;
        this.layout1 = layout1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.unAuthentication0 = unAuthentication0;
        this.unAuthentication1 = unAuthentication1;
    }

    /**
     * Same as the four-argument form called with DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static AaactivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters. The cast throws ClassCastException if the library builds some other type
     * for this layout.
     */
    @NonNull
    public static AaactivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (AaactivityAuthenticationBinding)DataBindingUtil.inflate(inflater, R.layout.aaactivity_authentication, root, attachToRoot, component);
    }

    @NonNull
    public static AaactivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and false inflate the layout detached, so root-level layout attributes that
     * need a parent take effect only once the caller adds the view somewhere.
     */
    @NonNull
    public static AaactivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (AaactivityAuthenticationBinding)DataBindingUtil.inflate(inflater, R.layout.aaactivity_authentication, (ViewGroup)null, false, component);
    }

    public static AaactivityAuthenticationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the library which binding to build for view; the cast then requires that
     * binding to be this class.
     */
    public static AaactivityAuthenticationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (AaactivityAuthenticationBinding)bind(component, view, R.layout.aaactivity_authentication);
    }



}
