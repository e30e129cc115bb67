/*
 * Finds the authentication layout's views in an inflated tree and keeps a flag that marks whether
 * a rebind is pending. The public constructor has mapBindings fill an array from the static
 * id-to-index table, and the private one casts each slot into the parent's fields, then sets the
 * flag and requests a rebind. Neither variables nor observed fields are declared.
 */
package com.evmeza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeza.R;

public class AaactivityAuthenticationBindingImpl extends AaactivityAuthenticationBinding {

    /**
     * Null because no included layouts are mapped for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array; it is filled once in the static block
     * below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Any non-zero value means a rebind is pending; it starts at -1, with all bits set, and
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    /**
     * 17 slots: index 0 holds the root view and indexes 1 to 16 hold the views listed in
     * sViewsWithIds.
     */
    public AaactivityAuthenticationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private AaactivityAuthenticationBindingImpl(DataBindingComponent bindingComponent, View root,
                                                Object[] bindings) {

        // Indexes follow sViewsWithIds. For example, R.id.imageView4 maps to 7, so bindings[7]
        // becomes imageView4. Moving a cast shifts views into the wrong fields.
        super(bindingComponent, root, 0,
                (ImageView) bindings[7],
                (ImageView) bindings[15],
                (ImageView) bindings[4],
                (ImageView) bindings[12],
                (ImageView) bindings[5],
                (ImageView) bindings[13],
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[11],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[16],
                (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[14]);

        // The root carries no id, so mapBindings stores it at index 0.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // Attaches this binding to root, so a later lookup of the binding from that view returns
        // this instance.
        this.setRootTag(root);
        // Marks the whole binding dirty, so the first pass runs when the rebind is executed.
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
            // Reads under the same lock the writers use, so a concurrent reset is seen
            // consistently.
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Clears the flag under the lock, so hasPendingBindings reports false after this pass.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change notice ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }



    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView2, 1);
        sViewsWithIds.put(R.id.textView3, 2);
        sViewsWithIds.put(R.id.layout0, 3);
        sViewsWithIds.put(R.id.img_authentication0, 4);
        sViewsWithIds.put(R.id.img_close0, 5);
        sViewsWithIds.put(R.id.un_authentication0, 6);
        sViewsWithIds.put(R.id.imageView4, 7);
        sViewsWithIds.put(R.id.textView4, 8);
        sViewsWithIds.put(R.id.textView5, 9);
        sViewsWithIds.put(R.id.textView6, 10);
        sViewsWithIds.put(R.id.layout1, 11);
        sViewsWithIds.put(R.id.img_authentication1, 12);
        sViewsWithIds.put(R.id.img_close1, 13);
        sViewsWithIds.put(R.id.un_authentication1, 14);
        sViewsWithIds.put(R.id.imageView6, 15);
        sViewsWithIds.put(R.id.textView7, 16);
    }
}
