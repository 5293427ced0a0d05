/*
 * Implements the compact calendar binding, which has no variables and no observed fields.
 * Construction maps two views, and a single dirty flag then tracks whether a rebind is pending
 * until executeBindings clears it.
 */
package com.evmemex.rebar.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WidgetCompactCalendarViewBindingImpl extends WidgetCompactCalendarViewBinding {

    /**
     * Both tables stay null: the layout has no included layouts and no extra id-only views for
     * mapBindings to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WidgetCompactCalendarViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The count 2 sizes the bindings array that mapBindings fills from the views in roots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private WidgetCompactCalendarViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Index 1 becomes date and index 0 becomes month, so swapping them would swap the two text
        // views; a local field count of 0 means no observables are watched.
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[1]
            , (TextView) bindings[0]
            );
        this.date.setTag(null);
        this.month.setTag(null);
        setRootTag(roots);
        // Marks the binding dirty and requests a rebind, so the views are bound once after
        // creation.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here; hasPendingBindings then returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
