/*
 * Binds a layout whose LinearLayout root holds a frame container and a tab bar, and it declares no
 * variables. The constructor resolves 3 view slots through mapBindings: slot 0 is the root, and
 * slots 1 and 2 come from the id table. The superclass receives slots 2 and 1 in that order. The
 * constructor then marks the binding dirty, so the first executeBindings pass does nothing but
 * clear the flag.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.invoice2goplus.R;

public class PageTemplateEditorNavBindingImpl extends PageTemplateEditorNavBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each id-only view to its slot in the bindings array. sIncludes is null because the
        // layout includes nothing.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subpage_container, 1);
        sViewsWithIds.put(R.id.bottom_nav, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PageTemplateEditorNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageTemplateEditorNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, so no observable is watched and onFieldChange never has a case
        // to handle.
        super(bindingComponent, root, 0
            , (com.evmemex.widget.I2GTabLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit that marks a rebind as pending. executeBindings clears it, and
                // hasPendingBindings reads it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, because the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only clears the flag so that hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
