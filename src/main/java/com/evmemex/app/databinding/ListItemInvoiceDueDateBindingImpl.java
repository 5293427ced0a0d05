/*
 * Shows a caption and a value in a LinearLayout row. setLabel and setValue each store their text,
 * set their own bit (0x1 or 0x2) and request a rebind. executeBindings then takes the flags and
 * rewrites only the view whose input changed. A null or empty label is replaced by a string
 * resource, while the value is written as given. invalidateAll sets 0x4, which both masks contain,
 * so the first pass writes both views.
 */
package com.evmemex.app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;
import com.evmemex.widget.DatabindingKt;

public class ListItemInvoiceDueDateBindingImpl extends ListItemInvoiceDueDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public ListItemInvoiceDueDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three bound views: the root at index 0, the caption at index 1 (handed to the
        // base class) and the value TextView at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemInvoiceDueDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.invoiceBreakDownLabel.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, contained in both the 0x5 and 0x6 masks.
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
        // Ids other than the label and value ids return false; a value of the wrong type throws
        // ClassCastException from the cast.
        if (154 == variableId) {
            setLabel((CharSequence) variable);
        }
        else if (290 == variableId) {
            setValue((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable CharSequence Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable CharSequence Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so setters called during this pass raise bits for the next
            // one.
            mDirtyFlags = 0;
        }
        CharSequence label = mLabel;
        CharSequence value = mValue;
        boolean labelNotEmpty = false;
        CharSequence labelText = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // TextUtils.isEmpty is true for both null and a zero-length label; for example, a
                // null or empty label shows the resource caption, while the label Pay by shows Pay
                // by.
                labelNotEmpty = !TextUtils.isEmpty(label);
                if(labelNotEmpty) {
                        // Bits 0x8 and 0x10 only record the branch taken; no test below reads
                        // them.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                // fall back to the default due date caption when no label is given
                labelText = labelNotEmpty ? label : this.invoiceBreakDownLabel.getResources().getString(R.string.document_details_header_due_date);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The caption and the value use separate masks, so setting only the value leaves the
            // caption untouched, and the reverse.
            DatabindingKt.setText(this.invoiceBreakDownLabel, labelText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            DatabindingKt.setText(this.mboundView2, value);
        }
    }
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): value
        flag 2 (0x4L): null
        flag 3 (0x8L): label is empty
        flag 4 (0x10L): label is not empty
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this returns false.
        return false;
    }
}
