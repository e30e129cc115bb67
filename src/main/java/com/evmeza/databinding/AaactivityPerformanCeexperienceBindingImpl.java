/*
 * Resolves the views of the performance-experience layout and passes them to the abstract parent.
 * The public constructor runs mapBindings with the static table, which maps each id to an array
 * index. The private constructor casts each slot into a field, tags the root, and marks everything
 * dirty. Both the dirty flag reads and writes hold the instance lock.
 */
package com.evmeza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmeza.R;
import com.evmeza.ui.activity.web.TopnavBar;
import com.evmeza.view.ClearEditText;

public class AaactivityPerformanCeexperienceBindingImpl extends AaactivityPerformanCeexperienceBinding {

    /**
     * Null, meaning no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to indexes in the bindings array; filled once in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Non-zero while a rebind is pending: -1 initially and 1 after invalidateAll, back to 0 once
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public AaactivityPerformanCeexperienceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at index 0 and the 16 views of sViewsWithIds at indexes 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private AaactivityPerformanCeexperienceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow sViewsWithIds. For example, R.id.edit_activityName maps to 3, so
        // bindings[3] becomes editActivityName. Reordering these casts mixes up the fields.
        super(bindingComponent, root, 0, (EditText)bindings[3], (EditText)bindings[7], (ClearEditText)bindings[8], (ImageView)bindings[13], (ImageView)bindings[16], (LinearLayout)bindings[9], (LinearLayout)bindings[11], (RecyclerView)bindings[10], (RelativeLayout)bindings[4], (RelativeLayout)bindings[12], (TextView)bindings[6], (TextView)bindings[2], (TextView)bindings[5], (TopnavBar)bindings[1], (ImageView)bindings[15], (RelativeLayout)bindings[14]);
        // The root NestedScrollView has no mapped id, so mapBindings places it at index 0.
        this.mboundView0 = (NestedScrollView)bindings[0];
        this.mboundView0.setTag((Object)null);
        // Associates this binding with root, so looking the binding up from that view yields this
        // instance.
        this.setRootTag(root);
        // Forces the first pass to run when the requested rebind executes.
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
            // Checked under the same lock as the writers, so a concurrent reset is not missed.
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flag is zeroed inside the lock, so hasPendingBindings turns false after this
            // pass.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here, so this never schedules a rebind.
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
        sViewsWithIds.put(R.id.text110, 2);
        sViewsWithIds.put(R.id.edit_activityName, 3);
        sViewsWithIds.put(R.id.relative_activitytime, 4);
        sViewsWithIds.put(R.id.text_activityTime, 5);
        sViewsWithIds.put(R.id.text11, 6);
        sViewsWithIds.put(R.id.edit_occupationName, 7);
        sViewsWithIds.put(R.id.editworkContent, 8);
        sViewsWithIds.put(R.id.linearLayout2, 9);
        sViewsWithIds.put(R.id.perRecyclerView, 10);
        sViewsWithIds.put(R.id.linearLayout3, 11);
        sViewsWithIds.put(R.id.relativeAddVideo, 12);
        sViewsWithIds.put(R.id.image, 13);
        sViewsWithIds.put(R.id.video_piclayout, 14);
        sViewsWithIds.put(R.id.video_image, 15);
        sViewsWithIds.put(R.id.imgDelete, 16);
    }
}
