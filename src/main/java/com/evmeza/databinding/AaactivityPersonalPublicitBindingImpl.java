package com.evmeza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evmeza.R;
import com.evmeza.ui.activity.web.TopnavBar;

/**
 * Only holds view references. No variables or observables are bound, and the root is a
 * LinearLayout.
 */
public class AaactivityPersonalPublicitBindingImpl extends AaactivityPersonalPublicitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so pending work is reported before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AaactivityPersonalPublicitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 7 slots. Index 0 is the root, and indices 1 to 6 are the ids registered in
        // the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AaactivityPersonalPublicitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds. For example, R.id.topbar maps to 1, so bindings[1]
        // becomes topbar, and R.id.imgDelete maps to 6, so bindings[6] becomes imgDelete.
        super(bindingComponent, root, 0, (ImageView)bindings[6], (RecyclerView)bindings[2], (RelativeLayout)bindings[3], (TopnavBar)bindings[1], (ImageView)bindings[5], (RelativeLayout)bindings[4]);
        // Slot 0 always holds the layout root.
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // One bit marks the whole binding dirty. requestRebind runs after the lock is
            // released.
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
     * Resetting the flags is the only work done here. It makes hasPendingBindings return false.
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
        return true;
    }


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.perRecyclerView, 2);
        sViewsWithIds.put(R.id.relativeAddVideo, 3);
        sViewsWithIds.put(R.id.video_piclayout, 4);
        sViewsWithIds.put(R.id.video_image, 5);
        sViewsWithIds.put(R.id.imgDelete, 6);
    }
}
