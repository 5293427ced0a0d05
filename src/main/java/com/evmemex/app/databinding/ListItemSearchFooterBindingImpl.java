/*
 * Binds a label string to the root TextView of a row. setLabel stores the value, ORs a dirty bit
 * under a lock and requests a rebind. executeBindings then snapshots and clears the bits and, if
 * any is set, passes the label to DatabindingKt.setText.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.widget.DatabindingKt;

public class ListItemSearchFooterBindingImpl extends ListItemSearchFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView mboundView0;

    /**
     * Bit 0x1 marks a label change and 0x2 a full refresh. Starting with all bits set means any
     * check made before invalidateAll runs reports pending work.
     */
    private long mDirtyFlags = -1L;

    public ListItemSearchFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1
                , sIncludes, sViewsWithIds));
    }
    private ListItemSearchFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Returns false for any id other than the one setLabel notifies, so a caller can tell that
     * this binding took no value.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (154 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mLabel = this.mLabel;
        // Example: construction leaves 0x2, and a later setLabel ORs in 0x1, giving 0x3. This pass
        // snapshots 0x3 and resets the field to 0. Since 0x3 & 0x3 is non-zero, the text is set
        // once.
        if ((dirtyFlags & 0x3L) != 0) {
        DatabindingKt.setText(this.mboundView0, mLabel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
