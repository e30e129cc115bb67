/*
 * Backs the top navigation bar layout, which has a RelativeLayout root. The public constructor has
 * the library collect the eight views with ids, and the private constructor passes them to the
 * parent in its fixed order. The dirty-flag methods satisfy the rebind cycle without binding any
 * values. The constructor ends with invalidateAll, which marks the binding dirty and schedules a
 * rebind that only clears the flag.
 */
package com.evmeza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmeza.R;

/**
 * Only holds view references. Nothing is bound from variables or observables, and the root
 * is a RelativeLayout.
 */
public class AaviewTopNavbarBindingImpl extends AaviewTopNavbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * -1 has every bit set. invalidateAll in the constructor narrows it to the single bit 1 before
     * any rebind runs.
     */
    private long mDirtyFlags = -1L;

    public AaviewTopNavbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 9 slots. Index 0 is the root, and indices 1 to 8 are the ids registered in
        // the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AaviewTopNavbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds. For example, R.id.leftlayout maps to 1, so
        // bindings[1] becomes leftlayout, and R.id.icon_right maps to 8.
        super(bindingComponent, root, 0, (ImageView)bindings[2], (ImageView)bindings[8], (LinearLayout)bindings[1], (LinearLayout)bindings[6], (TextView)bindings[3], (TextView)bindings[7], (TextView)bindings[5], (LinearLayout)bindings[4]);
        this.mboundView0 = (RelativeLayout)bindings[0];
        // The mapping step read the root's plain tag, so it is cleared here. setRootTag then
        // attaches this binding to the root so bind() and DataBindingUtil can find it.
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

    /**
     * True from construction until executeBindings runs, and true again after each invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the parent gets a field count of 0), so a change never
        // triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftlayout, 1);
        sViewsWithIds.put(R.id.icon_left, 2);
        sViewsWithIds.put(R.id.textview_left, 3);
        sViewsWithIds.put(R.id.tittlelayout, 4);
        sViewsWithIds.put(R.id.textview_title, 5);
        sViewsWithIds.put(R.id.rightlayout, 6);
        sViewsWithIds.put(R.id.textview_right, 7);
        sViewsWithIds.put(R.id.icon_right, 8);
    }
}
