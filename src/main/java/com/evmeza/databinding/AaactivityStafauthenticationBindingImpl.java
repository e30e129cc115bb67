/*
 * Fills the fields of the ID-card authentication binding from an inflated layout. The static block
 * gives each view id a slot number, mapBindings fills an array from the view tree using those
 * numbers, and the private constructor casts each slot to the field the superclass expects. No
 * variables or observables are bound, so the dirty-flag methods only track whether the first,
 * empty binding pass has run.
 */
package com.evmeza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmeza.R;
import com.evmeza.ui.activity.web.TopnavBar;

/**
 * Only holds view references. No variables or observables are bound, and the root is a
 * FrameLayout so the loading panel can cover the form.
 */
public class AaactivityStafauthenticationBindingImpl extends AaactivityStafauthenticationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, filled once in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public AaactivityStafauthenticationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 16 slots: index 0 is the root and 1 to 15 are the ids in the static block, so a
        // new id needs this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private AaactivityStafauthenticationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds. For example, R.id.edit_authorizedPersonOccupation
        // maps to 4, so bindings[4] becomes editAuthorizedPersonOccupation, and R.id.topbar maps to 1,
        // so bindings[1] is the last argument.
        super(bindingComponent, root, 0, (EditText)bindings[4], (EditText)bindings[3], (EditText)bindings[2], (ImageView)bindings[7], (ImageView)bindings[11], (LinearLayout)bindings[13], (ProgressBar)bindings[14], (RelativeLayout)bindings[9], (RelativeLayout)bindings[5], (RelativeLayout)bindings[6], (RelativeLayout)bindings[10], (TextView)bindings[15], (TextView)bindings[8], (TextView)bindings[12], (TopnavBar)bindings[1]);
        this.mboundView0 = (FrameLayout)bindings[0];
        // Clears the tag on the root after mapBindings has read it.
        this.mboundView0.setTag((Object)null);
        // Records this binding on the root view so that it can later be looked up from that view.
        this.setRootTag(root);
        // Schedules the first binding pass, which here only clears the flags.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag. The writes happen under the lock so that hasPendingBindings
            // and executeBindings see the same value.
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
            // The flags are cleared, and nothing else happens because the layout has no binding
            // expressions.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing, since the layout declares no variables.
        return true;
    }


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay unique and within 1 to 15. The constructor reads each view by its
        // number, for example slot 13 is the loading panel.
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.edit_name, 2);
        sViewsWithIds.put(R.id.edit_card, 3);
        sViewsWithIds.put(R.id.edit_authorizedPersonOccupation, 4);
        sViewsWithIds.put(R.id.relative_idCardPositive, 5);
        sViewsWithIds.put(R.id.relative_image1, 6);
        sViewsWithIds.put(R.id.image1, 7);
        sViewsWithIds.put(R.id.text_state1, 8);
        sViewsWithIds.put(R.id.relative_idCardBack, 9);
        sViewsWithIds.put(R.id.relative_image2, 10);
        sViewsWithIds.put(R.id.image2, 11);
        sViewsWithIds.put(R.id.text_state2, 12);
        sViewsWithIds.put(R.id.my_loading, 13);
        sViewsWithIds.put(R.id.propress, 14);
        sViewsWithIds.put(R.id.text_info, 15);
    }
}
