/*
 * Binds a single MaterialButton root to a header text and an image resource. setHeader and
 * setImageRes each store a value, set their own dirty bit and request a rebind. executeBindings
 * then sets the button text, its drawables, or both, depending on which bits are set. No view is
 * mapped by id alone, so the button is the only mapped view.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SocialButtonLayoutBindingImpl extends SocialButtonLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView0;

    public SocialButtonLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot holds the root button at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SocialButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.google.android.material.button.MaterialButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks, 0x5 and 0x6, so a full invalidation sets both the
                // text and the drawables.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are routed to setters; the int cast unboxes the variable, which arrives as an
        // Object.
        if (280 == variableId) {
            setHeader((java.lang.CharSequence) variable);
        }
        else if (237 == variableId) {
            setImageRes((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeader(@Nullable java.lang.CharSequence header) {
        this.mHeader = header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(280);
        super.requestRebind();
    }
    public void setImageRes(int imageRes) {
        this.mImageRes = imageRes;
        synchronized(this) {
            // This bit marks only the drawables for refresh; the header text is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, so a setter that runs during binding
            // queues the next pass.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence header = mHeader;
        int imageRes = mImageRes;

        // For example, after only setHeader, dirty is 0x1: 0x1 & 0x5 is non-zero, so the text is
        // set, and 0x1 & 0x6 is zero, so the drawables are skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.mboundView0, header);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same boxed resource id is passed in two drawable positions; an unset imageRes
            // goes in as Integer 0, not as null.
            com.evmemex.widget.DatabindingKt.setTextViewDrawables(this.mboundView0, (java.lang.Integer) imageRes, null, null, null, (java.lang.Integer) imageRes, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): imageRes
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }
}
