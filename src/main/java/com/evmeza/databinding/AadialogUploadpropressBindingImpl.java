/*
 * Fills the progress bar and status text of AadialogUploadpropressBinding from an inflated
 * aadialog_uploadpropress layout whose root is a LinearLayout. mapBindings gathers the root and
 * the two views with ids into a three-slot array. The private constructor hands those views to the
 * superclass and then calls invalidateAll. No variables or observables feed the views, so the
 * binding cycle only sets and clears mDirtyFlags under the instance lock.
 */
package com.evmeza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evmeza.R;

public class AadialogUploadpropressBindingImpl extends AadialogUploadpropressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AadialogUploadpropressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 3 slots. Index 0 is the root, and indices 1 and 2 are the ids registered in
        // the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AadialogUploadpropressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds: R.id.propress maps to 1 and R.id.text_info to 2.
        super(bindingComponent, root, 0, (ProgressBar)bindings[1], (TextView)bindings[2]);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag. Setting it to 1 marks the whole binding dirty before
            // requestRebind schedules executeBindings.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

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

    /**
     * No observable is registered, because the constructor passes a local field count of 0, so
     * every change report is declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    static {
        // Null means the layout has no include tags, so only the two ids below are mapped.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.propress, 1);
        sViewsWithIds.put(R.id.text_info, 2);
    }
}
