/*
 * Concrete binding for a layout with one mapped view and nothing to bind. The constructor passes
 * that view to the base class as the panel and schedules a bind. A pass only resets mDirtyFlags,
 * which is what makes hasPendingBindings turn false afterwards.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemActionCardBindingImpl extends ListItemActionCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListItemActionCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps a single slot with no included layouts and no id-mapped views; bindings[0] becomes
        // the panel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemActionCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evmemex.rebar.ui.components.message.EducationalPanel) bindings[0]
            );
        this.educationalPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting 0x1 marks the binding as pending; nothing besides executeBindings clears it.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The local field count passed to the base class is zero, so no observed field can call this,
     * and it returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
