/*
 * Looks up the interview layout's views by id and hands them to the abstract parent. A static
 * table gives each id an index; mapBindings fills the array by those indexes, the private
 * constructor casts each slot to its field, and the constructor ends by marking the binding dirty
 * and requesting a rebind. The dirty flag is guarded by the instance lock.
 */
package com.evmeza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeza.R;
import com.evmeza.ui.activity.web.TopnavBar;

public class AaactivityInterviewBindingImpl extends AaactivityInterviewBinding {

    /**
     * Null: the layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to array index; populated once by the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Non-zero means a rebind is pending; the value is -1 at start and 1 after invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AaactivityInterviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at index 0 plus the 15 id-mapped views at indexes 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
        }

    private AaactivityInterviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index matches sViewsWithIds: topbar is slot 1 and selectTime is slot 15. The cast
        // order must follow the parent constructor's parameter list.
        super(bindingComponent, root, 0, (CardView)bindings[11], (RecyclerView)bindings[14], (ImageView)bindings[5], (ImageView)bindings[7], (ImageView)bindings[9], (View)bindings[4], (View)bindings[13], (ConstraintLayout)bindings[15], (CardView)bindings[2], (TextView)bindings[10], (TextView)bindings[8], (TextView)bindings[3], (TextView)bindings[12], (TextView)bindings[6], (TopnavBar)bindings[1]);
        // The root LinearLayout has no mapped id, so it sits at index 0.
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        // Stores this binding on the root view, so it can be retrieved from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Setting the flag inside the lock keeps it consistent with concurrent readers;
            // requestRebind runs outside the lock.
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
            // Resets the flag under the lock, so a later hasPendingBindings returns false.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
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
        sViewsWithIds.put(R.id.sendDynamic, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.imageView3, 5);
        sViewsWithIds.put(R.id.text_zhiwei, 6);
        sViewsWithIds.put(R.id.imageView5, 7);
        sViewsWithIds.put(R.id.text_AnnouncementName, 8);
        sViewsWithIds.put(R.id.imageView6, 9);
        sViewsWithIds.put(R.id.text_address, 10);
        sViewsWithIds.put(R.id.card2, 11);
        sViewsWithIds.put(R.id.text_title2, 12);
        sViewsWithIds.put(R.id.line2, 13);
        sViewsWithIds.put(R.id.day_recycleview, 14);
        sViewsWithIds.put(R.id.select_time, 15);
    }
}
