/*
 * Binds a hint label and an adapter configuration onto a three-view layout: a root LinearLayout, a
 * TextView and the spinner. Setters store a value, set one bit in mDirtyFlags and request a
 * rebind, and executeBindings reads and clears the bits under the lock. The hint goes to the
 * TextView on its own. The data set, selected value and mapping function are always handed to
 * configureAdapterView together, so changing any one of them reconfigures the spinner with all
 * three current values.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeInputSpinnerBindingImpl extends IncludeInputSpinnerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public IncludeInputSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected from root: index 0 is the LinearLayout, 1 the TextView and 2
        // the spinner. Both lookup tables are null, so there are no includes or extra id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeInputSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evmemex.widget.I2GSpinner) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in both masks used in executeBindings, so this single bit refreshes both
                // the label and the adapter.
                mDirtyFlags = 0x10L;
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
        // Any id other than the four listed returns false. The casts throw if a value of the wrong
        // type is passed for a known id.
        boolean variableSet = true;
        if (150 == variableId) {
            setItemMappingFunc((com.evmemex.widget.ItemMappingArrayAdapter.Mapping) variable);
        }
        else if (39 == variableId) {
            setDataSet((java.util.List) variable);
        }
        else if (290 == variableId) {
            setValue((java.lang.Object) variable);
        }
        else if (113 == variableId) {
            setHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemMappingFunc(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping ItemMappingFunc) {
        this.mItemMappingFunc = ItemMappingFunc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    @Override
    public void setDataSet(@Nullable java.util.List DataSet) {
        this.mDataSet = DataSet;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable Object Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the same lock means that bits set by a concurrent setter after this
            // point survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmemex.widget.ItemMappingArrayAdapter.Mapping itemMappingFunc = mItemMappingFunc;
        java.util.List dataSet = mDataSet;
        java.lang.Object value = mValue;
        java.lang.String hint = mHint;

        // 0x18 is hint (0x8) or invalidate-all (0x10).
        if ((dirtyFlags & 0x18L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.mboundView1, hint);
        }
        // 0x17 covers the mapping function, data set, value and invalidate-all. For example,
        // setValue sets 0x4, which passes here and fails 0x18, so only the spinner is updated.
        if ((dirtyFlags & 0x17L) != 0) {

            com.evmemex.widget.DatabindingKt.configureAdapterView(this.spinner, dataSet, value, itemMappingFunc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemMappingFunc
        flag 1 (0x2L): dataSet
        flag 2 (0x4L): value
        flag 3 (0x8L): hint
        flag 4 (0x10L): invalidate all
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count is 0), so field changes never request a
        // rebind.
        return false;
    }
}
