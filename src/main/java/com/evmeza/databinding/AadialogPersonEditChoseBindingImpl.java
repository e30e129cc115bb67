package com.evmeza.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeza.BR;
import com.evmeza.R;

/**
 * Only holds view references plus the included title binding, whose pending work is run
 * along with this one. No variables are bound, and the root is a LinearLayout.
 */
public class AadialogPersonEditChoseBindingImpl extends AadialogPersonEditChoseBinding {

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

    public AadialogPersonEditChoseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 slots. Index 0 is the root, and index 1 is the included title. Indices 2 to
        // 4 are the ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AadialogPersonEditChoseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 was filled by DataBindingUtil.bind on the included root, so it already holds an
        // InculeTitleBinding. The buttons come from sViewsWithIds: R.id.btn0 maps to 2. One local
        // field is tracked: the included binding.
        super(bindingComponent, root, 1, (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[4], (InculeTitleBinding)bindings[1]);
        // Slot 0 always holds the layout root.
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 marks this binding dirty. Bit 0 is kept for changes reported by topLayout.
            this.mDirtyFlags = 2L;
        }
        topLayout.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work pending in the included layout counts as pending here too.
        return topLayout.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Nothing of its own is written to the views. Clearing the flags and running the included
     * binding's pending work is all that happens.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(topLayout);
    }

    /**
     * Local field 0 is the included binding. Any change it reports marks bit 0 dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopLayout((InculeTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopLayout(InculeTitleBinding topLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    static {
        // The root (slot 0) holds one include: incule_title, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"incule_title"},
                new int[] {1},
                new int[] {R.layout.incule_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn0, 2);
        sViewsWithIds.put(R.id.btn1, 3);
        sViewsWithIds.put(R.id.btn2, 4);
    }
}
