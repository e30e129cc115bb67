/*
 * Gives typed access to the views of the aaactivity_interview layout and provides the entry points
 * that build it: inflate for a new tree, bind for an existing one. Every path reaches
 * DataBindingUtil, which creates the concrete subclass; that subclass resolves the views and hands
 * them to the protected constructor, after which the final fields stay fixed for the binding's
 * lifetime.
 */
package com.evmeza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeza.R;
import com.evmeza.ui.activity.web.TopnavBar;

/**
 * Instances come only from inflate or bind; the subclass does the view lookup.
 */
public abstract class AaactivityInterviewBinding extends ViewDataBinding {

    @NonNull
    public final CardView card2;
    @NonNull
    public final RecyclerView dayRecycleview;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView imageView6;
    /**
     * Typed as plain View, so only base View methods are available on these two fields without a
     * cast.
     */
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final ConstraintLayout selectTime;
    @NonNull
    public final CardView sendDynamic;

    @NonNull
    public final TextView textAddress;
    @NonNull
    public final TextView textAnnouncementName;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textTitle2;
    @NonNull
    public final TextView textZhiwei;
    /**
     * A TopnavBar from the app's own package; the cast in the subclass fails if the layout element
     * with this id is some other class.
     */
    @NonNull
    public final TopnavBar topbar;

    /**
     * Views are stored exactly as received; since many parameters share a type such as TextView, a
     * swapped argument compiles silently but binds the wrong view.
     */
    protected AaactivityInterviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CardView card2, RecyclerView dayRecycleview, ImageView imageView3, ImageView imageView5, ImageView imageView6, View line1, View line2, ConstraintLayout selectTime, CardView sendDynamic, TextView textAddress, TextView textAnnouncementName, TextView textTitle, TextView textTitle2, TextView textZhiwei, TopnavBar topbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card2 = card2;
        this.dayRecycleview = dayRecycleview;
        this.imageView3 = imageView3;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.line1 = line1;
        this.line2 = line2;
        this.selectTime = selectTime;
        this.sendDynamic = sendDynamic;
        this.textAddress = textAddress;
        this.textAnnouncementName = textAnnouncementName;
        this.textTitle = textTitle;
        this.textTitle2 = textTitle2;
        this.textZhiwei = textZhiwei;
        this.topbar = topbar;
    }


    @NonNull
    public static AaactivityInterviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the inflated tree to root; false only uses root for layout
     * parameters. The cast throws ClassCastException if the library returns another binding type
     * for this layout.
     */
    @NonNull
    public static AaactivityInterviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (AaactivityInterviewBinding)DataBindingUtil.inflate(inflater, R.layout.aaactivity_interview, root, attachToRoot, component);
    }

    @NonNull
    public static AaactivityInterviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the result is detached and must be added to a container by the
     * caller.
     */
    @NonNull
    public static AaactivityInterviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (AaactivityInterviewBinding)DataBindingUtil.inflate(inflater, R.layout.aaactivity_interview, (ViewGroup)null, false, component);
    }

    public static AaactivityInterviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from aaactivity_interview; the layout id picks which binding
     * the library creates.
     */
    public static AaactivityInterviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (AaactivityInterviewBinding)bind(component, view, R.layout.aaactivity_interview);
    }

}
