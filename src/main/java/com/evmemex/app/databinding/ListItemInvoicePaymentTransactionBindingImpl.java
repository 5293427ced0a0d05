/*
 * Shows one payment transaction in a row made from an included generic list item; the only view of
 * its own is the root frame. setTransaction and setLocale store their value, mark a dirty bit and
 * request a rebind. executeBindings then builds the date, status, description and amount text,
 * hands them to the included binding and runs that binding's own pass. The bits are 0x1 for the
 * transaction, 0x2 for the locale and 0x4 for a full redraw.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.invoice2goplus.R;

public class ListItemInvoicePaymentTransactionBindingImpl extends ListItemInvoicePaymentTransactionBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included layout sits inside root view index 0, and its binding is stored at index 1
        // of the two-slot mapped array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_list_item_generic_with_divider"},
            new int[] {1},
            new int[] {R.layout.include_list_item_generic_with_divider});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.evmemex.app.databinding.IncludeListItemGenericWithDividerBinding mboundView01;

    public ListItemInvoicePaymentTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemInvoicePaymentTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.evmemex.app.databinding.IncludeListItemGenericWithDividerBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-redraw bit, and also invalidates the included binding so that
                // its own views are redrawn.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here, because this binding runs
        // that work in its own pass.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (234 == variableId) {
            setTransaction((com.evmemex.datastore.model.Payable.Payments.Transaction) variable);
        }
        else if (118 == variableId) {
            setLocale((java.util.Locale) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransaction(@Nullable com.evmemex.datastore.model.Payable.Payments.Transaction Transaction) {
        this.mTransaction = Transaction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    @Override
    public void setLocale(@Nullable java.util.Locale Locale) {
        this.mLocale = Locale;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long transactionAmount = 0;
        com.evmemex.datastore.model.Payable.Payments.Transaction transaction = mTransaction;
        java.lang.String transactionDatetimeFormatLongAbbr = null;
        java.util.Locale locale = mLocale;
        java.lang.CharSequence transactionStatusLabel = null;
        java.lang.CharSequence transactionHistoryDescription = null;
        java.lang.String transactionAmountDisplayTextAsMoneyTransactionCurrency = null;
        java.util.Currency transactionCurrency = null;

        // Any bit updates the date line, because the date depends on both the transaction and the
        // locale. For example, setLocale alone gives 0x2, which passes 0x7 but not 0x5.
        if ((dirtyFlags & 0x7L) != 0) {

            // read transaction.datetime.formatLongAbbr(locale)
            transactionDatetimeFormatLongAbbr = com.evmemex.DateExtKt.formatLongAbbr((transaction != null) ? transaction.getDatetime() : null, locale);

            // Status, description and amount depend only on the transaction, so a locale change
            // alone (0x2) skips them.
            if ((dirtyFlags & 0x5L) != 0) {

                // read transaction.statusLabel
                transactionStatusLabel = com.evmemex.datastore.model.TransactionExtKt.getStatusLabel(transaction);
                // read transaction.historyDescription
                transactionHistoryDescription = com.evmemex.datastore.model.TransactionExtKt.getHistoryDescription(transaction);
                // With no transaction, the amount stays 0 and the currency stays null, so
                // displayTextAsMoney is called with 0 and null.
                if (transaction != null) {
                    // read transaction.currency
                    transactionCurrency = transaction.getCurrency();
                    // read transaction.amount
                    transactionAmount = transaction.getAmount();
                }
                // read transaction.amount.displayTextAsMoney(transaction.currency)
                transactionAmountDisplayTextAsMoneyTransactionCurrency = com.evmemex.datastore.model.MoneyExtKt.displayTextAsMoney(java.lang.Long.valueOf(transactionAmount), transactionCurrency);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView01.setDescription(transactionDatetimeFormatLongAbbr);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView01.setSubLine(transactionHistoryDescription);
            this.mboundView01.setAmount(transactionAmountDisplayTextAsMoneyTransactionCurrency);
            this.mboundView01.setLabel(transactionStatusLabel);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The label colour is read from resources through the root view and is set only on a
            // full redraw, such as the one queued at construction.
            this.mboundView01.setLabelTextColor(getColorFromResource(getRoot(), R.color.colorTextPrimary));
        }
        // This runs after the setters above, so the included row shows the new values in this same
        // pass rather than on a later frame.
        executeBindingsOn(mboundView01);
    }
    /**
     * Starts with every bit set; Java runs this initializer before the constructor body, so the
     * invalidateAll call there still replaces it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
