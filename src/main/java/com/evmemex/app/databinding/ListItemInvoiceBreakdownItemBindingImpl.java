/*
 * Binds one invoice breakdown row: a label, an amount formatted with a currency, and an optional
 * sublabel, plus the amount's colour and checkmark. Each setter stores its value, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits under the
 * same lock and rewrites only the views whose inputs changed. Derived choices, such as whether
 * there is an error or whether the sublabel is hidden, are tracked as extra bits in a local copy
 * of the flags and are never stored.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.network.R;

public class ListItemInvoiceBreakdownItemBindingImpl extends ListItemInvoiceBreakdownItemBinding  {

    /**
     * Both tables are null, so there are no included layouts and no views found only by id;
     * mapBindings collects just the tagged views of this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ListItemInvoiceBreakdownItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 4 views in binding order. Index 0 is the root
        // RelativeLayout, index 3 is the sublabel text view, and indexes 1 and 2 are handed to the
        // base class's two text view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemInvoiceBreakdownItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's tag is reset to null once it has been picked out of the mapped array.
        this.invoiceBreakDownAmount.setTag(null);
        this.invoiceBreakDownLabel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The constructor ends with a full invalidation, so the first pass writes every view even
        // if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every mask tested in executeBindings, so this one bit
                // refreshes all view updates. Plain assignment replaces any per-variable bits,
                // which add nothing while 0x80 is set.
                mDirtyFlags = 0x80L;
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

    /**
     * Maps a variable id to its setter and dirty bit: amount 0x1, sublabel 0x2, label 0x4,
     * actionable 0x8, checkmark 0x10, isError 0x20, currency 0x40. An unknown id returns false,
     * which tells the caller the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setAmount((java.lang.Long) variable);
        }
        else if (249 == variableId) {
            setSublabel((java.lang.String) variable);
        }
        else if (154 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setActionable((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setAmountCheckmark((java.lang.Boolean) variable);
        }
        else if (136 == variableId) {
            setIsError((java.lang.Boolean) variable);
        }
        else if (35 == variableId) {
            setCurrency((java.util.Currency) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock
     * executeBindings uses, notify with the same id setVariable dispatches on, then request a
     * rebind. The views change only when executeBindings runs.
     */
    public void setAmount(@Nullable java.lang.Long Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setSublabel(@Nullable java.lang.String Sublabel) {
        this.mSublabel = Sublabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setActionable(@Nullable java.lang.Boolean Actionable) {
        this.mActionable = Actionable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setAmountCheckmark(boolean AmountCheckmark) {
        this.mAmountCheckmark = AmountCheckmark;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setIsError(@Nullable java.lang.Boolean IsError) {
        this.mIsError = IsError;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    public void setCurrency(@Nullable java.util.Currency Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one synchronized block. A setter that runs during
        // this pass sets a fresh bit and requests another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long amount = mAmount;
        java.lang.String sublabel = mSublabel;
        java.lang.String label = mLabel;
        java.lang.Boolean actionable = mActionable;
        boolean amountCheckmark = mAmountCheckmark;
        java.lang.Boolean isError = mIsError;
        java.util.Currency currency = mCurrency;
        java.lang.String stringAmount = null;
        boolean sublabelIsNull = false;
        boolean isErrorValue = false;
        int amountTextColorAttr = 0;
        boolean sublabelEmpty = false;
        boolean sublabelHidden = false;
        int newInt = 0;

        // Mask 0xc1 covers amount, currency and full invalidation, because the text depends on
        // both values. Changing only the currency reformats the same amount.
        if ((dirtyFlags & 0xc1L) != 0) {
                    stringAmount = com.evmemex.datastore.model.MoneyExtKt.displayTextAsMoney(amount, currency);
        }
        // Mask 0x82 is sublabel or full invalidation. Bit 0x2000 marks a null sublabel and 0x1000
        // a non-null one, so a later step knows whether isEmpty may be called.
        if ((dirtyFlags & 0x82L) != 0) {

                    // read sublabel == null
                    sublabelIsNull = (sublabel) == (null);
                if((dirtyFlags & 0x82L) != 0) {
                    if(sublabelIsNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        // safeUnbox turns a null isError into false. Bit 0x200 marks an error and 0x100 marks no
        // error, and only 0x100 lets the actionable colour be worked out.
        if ((dirtyFlags & 0xa8L) != 0) {

                    // read isError
                    isErrorValue = ViewDataBinding.safeUnbox(isError);
                if((dirtyFlags & 0xa8L) != 0) {
                    if(isErrorValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        // Runs only when there is no error. For example, with isError null and actionable true the
        // colour is tertiaryActionColor; with actionable null or false it is primaryTextColor.
        if ((dirtyFlags & 0x100L) != 0) {

                    // read actionable
                    boolean actionableValue = ViewDataBinding.safeUnbox(actionable);
                if((dirtyFlags & 0x100L) != 0) {
                    if(actionableValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read (actionable) ? (@attr/tertiaryActionColor) : (@attr/primaryTextColor)
                    amountTextColorAttr = ((actionableValue) ? (R.attr.tertiaryActionColor) : (R.attr.primaryTextColor));
        }
        // Bit 0x1000 is set only for a non-null sublabel, so isEmpty is never called on null. For
        // a null sublabel, sublabelEmpty stays false and the null check alone hides the view.
        if ((dirtyFlags & 0x1000L) != 0) {


                if (sublabel != null) {
                    // read sublabel.isEmpty()
                    sublabelEmpty = sublabel.isEmpty();
                }
        }
        // With isError true, the actionable step was skipped and the attribute is still 0. Here it
        // becomes alertTextColor, so an error always wins over the actionable colour.
        if ((dirtyFlags & 0xa8L) != 0) {

                    // an error overrides the actionable color
                    if (isErrorValue) {
                        amountTextColorAttr = com.evmemex.jobs.R.attr.alertTextColor;
                    }
        }
        // Example: a sublabel of "" is not null, but isEmpty is true, so it is hidden and newInt
        // is GONE. A sublabel of "Fees" gives VISIBLE.
        if ((dirtyFlags & 0x82L) != 0) {

                    // read (sublabelIsNull) || (sublabel.isEmpty())
                    sublabelHidden = (sublabelIsNull) || (sublabelEmpty);
                if((dirtyFlags & 0x82L) != 0) {
                    if(sublabelHidden) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read (sublabelHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE)
                    newInt = ((sublabelHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // View writes come after every value is computed. Each one is guarded by the same mask as
        // its inputs, so an unchanged view is left alone.
        if ((dirtyFlags & 0xc1L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.invoiceBreakDownAmount, stringAmount);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            com.evmemex.widget.DatabindingKt.setTextColorAttr(this.invoiceBreakDownAmount, amountTextColorAttr);
        }
        // The checkmark has its own mask, 0x90, so toggling it does not resend the text or colour
        // of the same amount view.
        if ((dirtyFlags & 0x90L) != 0) {
            com.evmemex.widget.DatabindingKt.renderCheckmarkIfNeeded(this.invoiceBreakDownAmount, amountCheckmark);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.invoiceBreakDownLabel, label);
        }
        // The sublabel text is written even when the view is being hidden, so it always matches
        // the current value.
        if ((dirtyFlags & 0x82L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.mboundView3, sublabel);
            this.mboundView3.setVisibility(newInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The constructor passes 0 observed local fields, so nothing reaches this callback. Changes
     * arrive only through the setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
