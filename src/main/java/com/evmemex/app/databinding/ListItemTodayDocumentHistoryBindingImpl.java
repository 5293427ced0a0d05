/*
 * Binds one History entry to a single TextView that is also the layout root. setData sets bit 0x1,
 * and invalidateAll sets 0x2. executeBindings formats the entry with the root view's Context and
 * writes it whenever either bit is set.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemTodayDocumentHistoryBindingImpl extends ListItemTodayDocumentHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No ids are mapped, because the only view is the root, which mapBindings places in slot
        // 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public ListItemTodayDocumentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough, since the root TextView is the only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemTodayDocumentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass, which formats and sets text even before any entry is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 0x2, inside the 0x3 mask checked by
                // executeBindings.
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
        // Uses the same variable id 38 as the document card's data variable. That lets a caller
        // set both layouts through one id.
        if (38 == variableId) {
            setData((com.evmemex.datastore.model.DocumentHistory.History) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.evmemex.datastore.model.DocumentHistory.History Data) {
        // Stores the entry, sets bit 0x1, notifies observers of property 38, and schedules a
        // rebind.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears under the lock so that a concurrent setData is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence dataFormatTextMboundView0ContextContext = null;
        com.evmemex.datastore.model.DocumentHistory.History data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // read data.formatText(root.context)
                dataFormatTextMboundView0ContextContext = com.evmemex.datastore.model.DocumentHistoryExtKt.formatText(data, getRoot().getContext());
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.mboundView0, dataFormatTextMboundView0ContextContext);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }
}
