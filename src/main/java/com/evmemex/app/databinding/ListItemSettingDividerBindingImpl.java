/*
 * Binds a divider row that has only its root view and no data. Invalidation sets one dirty bit and
 * requests a rebind, and a binding pass simply clears that bit, so the view is never changed here.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ListItemSettingDividerBindingImpl extends ListItemSettingDividerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final View mboundView0;

    public ListItemSettingDividerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot is enough, because index 0 is the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemSettingDividerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (View) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view, before
        // setRootTag tags the root for this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Every id is reported as set, although the binding stores nothing.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
