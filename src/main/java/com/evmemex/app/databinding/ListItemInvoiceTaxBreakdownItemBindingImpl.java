/*
 * Binds a tax label string and an editable flag to the tax breakdown row. Each setter stores its
 * value, sets its bit in mDirtyFlags (editable 0x1, label 0x2) and requests a rebind.
 * executeBindings takes and clears the bits under the instance lock and applies a group only when
 * its bit, or the 0x4 refresh bit set by invalidateAll, is present. The rate container is located
 * by id rather than bound, so this class never writes to it.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

/**
 * Shows the tax label; the rows of rates are added by the document item binder. A tax row without
 * a tax id is not editable, so it is not clickable.
 */
public class ListItemInvoiceTaxBreakdownItemBindingImpl extends ListItemInvoiceTaxBreakdownItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container is found by its view id and stored in slot 2; it gets no tag clearing and
        // no bound values.
        sViewsWithIds.put(R.id.invoice_break_down_tax_rate_container, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemInvoiceTaxBreakdownItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the label text view and 2 the id-mapped rate
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemInvoiceTaxBreakdownItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.invoiceBreakDownLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        if (420 == variableId) {
            // The value for id 420 is cast to Boolean and unboxed for setEditable, so it must not
            // be null.
            setEditable((java.lang.Boolean) variable);
        }
        else if (154 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEditable(boolean Editable) {
        this.mEditable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(420);
        super.requestRebind();
    }
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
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
        boolean editable = mEditable;
        java.lang.String label = mLabel;
        // Mask 0x6 is label or refresh. Calling only setEditable(false) leaves the flags at 0x1,
        // which misses this mask, so the label text is not rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.invoiceBreakDownLabel, label);
        }
        // Mask 0x5 is editable or refresh. With editable false, the root stops taking clicks and
        // the label is shown disabled.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setClickable(editable);
            this.invoiceBreakDownLabel.setEnabled(editable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editable
        flag 1 (0x2L): label
        flag 2 (0x4L): null
    flag mapping end*/
}
