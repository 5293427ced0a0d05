/*
 * Binds the account verification layout, which declares no variables and observes no fields. The
 * constructor looks up the tagged views of the root, clears their tags, registers itself on the
 * root and marks itself dirty. The rebind then only resets the dirty flag, because no expressions
 * need evaluating.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the account verification page, which has no variables; its two buttons are found by their
 * binding tags.
 */
public class PageVerifyAccountBindingImpl extends PageVerifyAccountBinding {

    public PageVerifyAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of three views. Slot 0 is the root CoordinatorLayout and
        // slots 1 and 2 are the buttons, in the order the casts below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PageVerifyAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because the layout has no observable fields for
        // onFieldChange to report.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Once the views are found, their binding tags have served their purpose, so they are set
        // to null.
        this.buttonPrimary.setTag(null);
        this.buttonSecondary.setTag(null);
        // Storing the binding on the root lets DataBindingUtil.getBinding(root) return this
        // instance later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because only a single whole-layout rebind exists. The field starts
            // with all bits set, so the binding reports pending bindings until the first
            // executeBindings call.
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
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flag is the whole rebind. After this,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
