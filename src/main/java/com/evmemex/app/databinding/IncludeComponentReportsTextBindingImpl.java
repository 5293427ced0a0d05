/*
 * Binds an IReportsText entry to a label TextView inside a LinearLayout root. setEntry stores the
 * entry, sets dirty bit 0x1, notifies observers and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings takes and clears the bits under the instance lock, then writes the
 * entry's label text and a gravity chosen from its alignment. No fields are observed, so
 * onFieldChange never asks for a rebind.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the text entry aligned as the entry asks.
 */
public class IncludeComponentReportsTextBindingImpl extends IncludeComponentReportsTextBinding {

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

    public IncludeComponentReportsTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array, with the root LinearLayout in slot 0 and the label
        // in slot 1; both static tables are null, so no id lookup is involved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IncludeComponentReportsTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, because 0x2 is the full-rebind bit that the 0x3 mask
            // in executeBindings treats as covering the entry too.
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
        // Only the id that setEntry also passes to notifyPropertyChanged is accepted; any other id
        // returns false, so the caller learns this layout has no such variable.
        if (86 == variableId) {
            setEntry((com.evmemex.datastore.model.secondary.IReportsText) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntry(@Nullable com.evmemex.datastore.model.secondary.IReportsText Entry) {
        this.mEntry = Entry;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmemex.datastore.model.secondary.IReportsText entry = mEntry;
        // The 0x3 mask fires on a changed entry (0x1) or a full invalidate (0x2); for example,
        // flags of 0x1 after setEntry give 0x1 & 0x3 = 1, so the label is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.label, entry != null ? entry.getLabel() : null);
            // With a null entry the label is given null text, but its gravity keeps whatever value
            // it already had.
            if (entry != null) {
                switch (entry.getAlignment()) {
                    case END:
                        this.label.setGravity(android.view.Gravity.END);
                        break;
                    case CENTER:
                        this.label.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
                        break;
                    default:
                        this.label.setGravity(android.view.Gravity.START);
                        break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entry
        flag 1 (0x2L): null
    flag mapping end*/
}
