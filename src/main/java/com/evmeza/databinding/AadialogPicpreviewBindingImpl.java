/*
 * Wires the views of an inflated aadialog_picpreview layout into the fields of
 * AadialogPicpreviewBinding. The public constructor has mapBindings walk the view tree into an
 * array, and the private constructor casts each slot to its field, then calls invalidateAll to
 * queue the first rebind. mDirtyFlags is the only state the later methods share, each under the
 * instance lock: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.evmeza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evmeza.R;

/**
 * Only holds view references. Nothing is bound from variables or observables, and the root
 * is a FrameLayout.
 */
public class AadialogPicpreviewBindingImpl extends AadialogPicpreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts at -1, so every bit is set and the binding counts as pending until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public AadialogPicpreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 2 slots. Index 0 is the root, and index 1 is the id registered in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AadialogPicpreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // R.id.imageView maps to 1 in sViewsWithIds, so bindings[1] becomes imageView.
        super(bindingComponent, root, 0, (ImageView)bindings[1]);
        this.mboundView0 = (FrameLayout)bindings[0];
        // Clears the tag the root was inflated with before setRootTag links this binding to the
        // root view.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * With no expressions in the layout, resetting the flags to 0 is all a bind pass does, after
     * which hasPendingBindings returns false.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing, so setting a variable on this binding never
        // fails.
        return true;
    }


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
    }
}
