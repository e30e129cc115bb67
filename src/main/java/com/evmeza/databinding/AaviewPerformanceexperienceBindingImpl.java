/*
 * Builds the view holder for the aaview_performanceexperience row, whose root is a LinearLayout.
 * The public constructor has the library collect the views by id, and the private one passes them
 * to the parent in its argument order. The dirty-flag methods take part in the data-binding rebind
 * cycle, but no values are bound, so a rebind only clears the flags.
 */
package com.evmeza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeza.R;

public class AaviewPerformanceexperienceBindingImpl extends AaviewPerformanceexperienceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces it with 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public AaviewPerformanceexperienceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 7 slots. Index 0 is the root, and indices 1 to 6 are the ids registered in
        // the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AaviewPerformanceexperienceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds. For example, R.id.picGroup maps to 5, so
        // bindings[5] becomes picGroup, and R.id.scrollerfa maps to 6.
        super(bindingComponent, root, 0, (HorizontalScrollView)bindings[5], (LinearLayout)bindings[6], (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[4]);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the root's plain tag, which the mapping step used. setRootTag then stores this
        // binding on the root so bind() can find it.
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
     * Takes and clears the flags under the lock. With no bound values nothing else runs, and
     * hasPendingBindings then returns false.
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
        // Accepts every id and stores nothing, as there are no variable fields.
        return true;
    }


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_activityName, 1);
        sViewsWithIds.put(R.id.text_activityTime, 2);
        sViewsWithIds.put(R.id.text_occupationName, 3);
        sViewsWithIds.put(R.id.text_workContent, 4);
        sViewsWithIds.put(R.id.picGroup, 5);
        sViewsWithIds.put(R.id.scrollerfa, 6);
    }
}
