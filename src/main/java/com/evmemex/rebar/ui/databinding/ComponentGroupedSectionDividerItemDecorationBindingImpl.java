/*
 * Data binding for a layout with no variables. The constructor maps the single root view, clears
 * its layout tag and requests one rebind. The dirty flag only tracks whether that empty bind has
 * run, and setVariable and onFieldChange both report that nothing is handled.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the section divider layout, which has nothing to bind. It extends the app's binding class, the type the grouped section decoration casts to.
 */
public class ComponentGroupedSectionDividerItemDecorationBindingImpl extends com.evmemex.app.databinding.ComponentGroupedSectionDividerItemDecorationBinding {

    public ComponentGroupedSectionDividerItemDecorationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of views to map, and bindings[0] is the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ComponentGroupedSectionDividerItemDecorationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the single bit marks a bind as pending. executeBindings clears it, after
            // which hasPendingBindings returns false.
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
        // Returning false tells the caller that no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
