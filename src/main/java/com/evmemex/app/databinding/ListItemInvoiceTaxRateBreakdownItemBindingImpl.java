/*
 * Binds the rate label and amount strings to the first and second text views of one tax rate line.
 * setRateLabel sets bit 0x1 and setAmount sets bit 0x2; each notifies its property id and requests
 * a rebind. invalidateAll sets 0x4, so the next pass rewrites both texts. executeBindings
 * snapshots and clears the bits under the instance lock, then writes only the text views whose own
 * bit or the refresh bit is set.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the rate label and its amount.
 */
public class ListItemInvoiceTaxRateBreakdownItemBindingImpl extends ListItemInvoiceTaxRateBreakdownItemBinding {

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
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListItemInvoiceTaxRateBreakdownItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root layout, 1 the rate label view and 2 the amount view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemInvoiceTaxRateBreakdownItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // After construction this is 0x4, so the first executeBindings writes both texts,
            // including null ones.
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
        // Id 421 goes to the rate label and id 7 to the amount; other ids are rejected with false.
        if (421 == variableId) {
            setRateLabel((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setAmount((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRateLabel(@Nullable java.lang.String RateLabel) {
        this.mRateLabel = RateLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(421);
        super.requestRebind();
    }
    @Override
    public void setAmount(@Nullable java.lang.String Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
        java.lang.String rateLabel = mRateLabel;
        java.lang.String amount = mAmount;
        // Mask 0x5 is rate label or refresh. setAmount alone gives flags 0x2, which misses this
        // mask, so only the amount view below is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.mboundView1, rateLabel);
        }
        // Mask 0x6 is amount or refresh. Calling both setters before one pass gives 0x3, which
        // hits both masks, so both views update in that single pass.
        if ((dirtyFlags & 0x6L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.mboundView2, amount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rateLabel
        flag 1 (0x2L): amount
        flag 2 (0x4L): null
    flag mapping end*/
}
