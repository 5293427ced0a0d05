/*
 * Shows a tracked-time header's label and formatted total duration from one data object. setData,
 * or setVariable with id 38, stores the value, sets flag 0x1 and requests a rebind.
 * executeBindings swaps the flags out under the lock and, when the data flag or the
 * full-invalidate flag 0x2 is set, writes the label and the duration text. A null data object
 * writes null to both text views.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the group label and its total duration.
 */
public class IncludeSectionHeaderTrackedTimeListBindingImpl extends IncludeSectionHeaderTrackedTimeListBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public IncludeSectionHeaderTrackedTimeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the label at 1 and the duration at 2, all
        // located by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IncludeSectionHeaderTrackedTimeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with the full flag 0x2, which the mask in executeBindings
            // contains, so both texts are rewritten.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id but 38 returns false without touching state; a non-null value of another type
        // fails the cast.
        if (38 == variableId) {
            setData((com.evmemex.datastore.model.TrackedTimeHeaderData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.evmemex.datastore.model.TrackedTimeHeaderData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified with the same id that setVariable accepts for this value.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the setters' lock means a bit set after the swap remains for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmemex.datastore.model.TrackedTimeHeaderData data = mData;
        // 0x3 is the data flag 0x1 plus the full flag 0x2, so either a new data object or a full
        // invalidation refreshes both views.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.mboundView1, data != null ? data.getLabel() : null);
            // The duration goes through formatTimeEntryDuration with false as its second argument;
            // when data is null the call is skipped and null is written, so getTotalDuration is
            // never called on null.
            com.evmemex.widget.DatabindingKt.setText(this.mboundView2, data != null ? com.evmemex.trackedtime.TimeExtKt.formatTimeEntryDuration(data.getTotalDuration(), false) : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
