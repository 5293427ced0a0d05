/*
 * Implements the record-transaction page binding: it maps the inflated tree into fourteen slots,
 * wires four included input layouts plus a toolbar as child bindings, and turns the six bindable
 * values into view updates. Each setter stores its value, sets its own bit in a dirty mask and
 * requests a rebind. executeBindings later takes and clears the mask under the lock and recomputes
 * only the outputs whose bits are present. A full invalidation sets 0x400, which every output's
 * mask includes, so the first pass writes every view, including the hints and validators that are
 * applied only on that bit.
 */
package com.evmemex.app.databinding;

import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;
import com.evmemex.validation.EditTextValidator;

public class PageInvoiceRecordTransactionBindingImpl extends PageInvoiceRecordTransactionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 and 5 are containers that host includes, 2, 3, 4, 6 and
        // 7 are labels, 8 to 12 are the included bindings, and 13 is the switch found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {8},
            new int[] {R.layout.include_toolbar});
        // The money and date inputs sit under the container at slot 1 and land in slots 9 and 10.
        sIncludes.setIncludes(1, 
            new String[] {"include_input_money_half_width","include_input_fake_spinner_half_width"},
            new int[] {9,10},
            new int[] {R.layout.include_input_money_half_width,R.layout.include_input_fake_spinner_half_width});
        // The method and note inputs sit under the container at slot 5 and land in slots 11 and
        // 12.
        sIncludes.setIncludes(5, 
            new String[] {"include_input_text_autocomplete","include_input_text_large"},
            new int[] {11,12},
            new int[] {R.layout.include_input_text_autocomplete,R.layout.include_input_text_large});
        sViewsWithIds = new SparseIntArray();
        // The receipt switch has no binding expressions, so it is looked up by id and its tag is
        // left alone below.
        sViewsWithIds.put(R.id.receipt_toggle, 13);
    }
    // views
    @NonNull
    private final IncludeToolbarBinding mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public PageInvoiceRecordTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PageInvoiceRecordTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by the slot numbers laid out in the static block; for example,
        // the amount input comes from slot 9 and the switch from slot 13.
        super(bindingComponent, root, 4
            , (IncludeInputMoneyHalfWidthBinding) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (IncludeInputFakeSpinnerHalfWidthBinding) bindings[10]
            , (IncludeInputTextAutocompleteBinding) bindings[11]
            , (IncludeInputTextLargeBinding) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Each included binding is registered as a child of this one, and each view that has
        // expressions has its lookup tag cleared.
        setContainedBinding(this.amount);
        this.balanceDueLabel.setTag(null);
        setContainedBinding(this.date);
        this.mboundView0 = (IncludeToolbarBinding) bindings[8];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setContainedBinding(this.method);
        setContainedBinding(this.note);
        this.previewReceipt.setTag(null);
        this.sendReceiptLabel.setTag(null);
        this.totalLabel.setTag(null);
        setRootTag(root);
        // Ends with a full invalidation so that the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the whole-page bit, and the setters use 0x10 to 0x200, one bit each.
                // Assignment drops any bits already set, but every branch in executeBindings also
                // tests 0x400, so nothing is skipped.
                mDirtyFlags = 0x400L;
        }
        // Each child is invalidated too, so a full page refresh reaches every included layout
        // before the rebind is requested.
        mboundView0.invalidateAll();
        amount.invalidateAll();
        date.invalidateAll();
        method.invalidateAll();
        note.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this page or any of the five child bindings has unapplied
            // changes, checking the page first.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (amount.hasPendingBindings()) {
            return true;
        }
        if (date.hasPendingBindings()) {
            return true;
        }
        if (method.hasPendingBindings()) {
            return true;
        }
        if (note.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its setter and casts the value; for example, id 202 goes to
        // setSelectedDate, so passing a non-null value that is not a Date throws
        // ClassCastException. Unknown ids return false.
        if (182 == variableId) {
            setPaymentReceiptsHighlight((com.evmemex.datastore.model.Feature.Name) variable);
        }
        else if (132 == variableId) {
            setInvoice((com.evmemex.datastore.model.Invoice) variable);
        }
        else if (202 == variableId) {
            setSelectedDate((java.util.Date) variable);
        }
        else if (177 == variableId) {
            setNoteText((java.lang.String) variable);
        }
        else if (170 == variableId) {
            setMethodText((java.lang.String) variable);
        }
        else if (166 == variableId) {
            setLocale((java.util.Locale) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentReceiptsHighlight(@Nullable com.evmemex.datastore.model.Feature.Name paymentReceiptsHighlight) {
        // Stores the value first and then marks bit 0x10, so the next pass reads the new value;
        // only the two receipt labels depend on this bit.
        this.mPaymentReceiptsHighlight = paymentReceiptsHighlight;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's own property, then schedules a rebind instead of
        // updating views here.
        notifyPropertyChanged(182);
        super.requestRebind();
    }
    @Override
    public void setInvoice(@Nullable com.evmemex.datastore.model.Invoice invoice) {
        // Bit 0x20 drives the three balance labels and the amount field's currency.
        this.mInvoice = invoice;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setSelectedDate(@Nullable java.util.Date selectedDate) {
        // Bit 0x40 shares the date-text branch with the locale bit 0x200.
        this.mSelectedDate = selectedDate;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    @Override
    public void setNoteText(@Nullable java.lang.String noteText) {
        // Bit 0x80 refreshes only the note field's text.
        this.mNoteText = noteText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setMethodText(@Nullable java.lang.String methodText) {
        // Bit 0x100 refreshes only the method field's text.
        this.mMethodText = methodText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setLocale(@Nullable java.util.Locale locale) {
        // Changing the locale re-formats the selected date through the same branch as a date
        // change.
        this.mLocale = locale;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the mask and clears it under the lock, so a setter that runs meanwhile sets
        // fresh bits for another pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so every branch below works from the same values.
        com.evmemex.datastore.model.Feature.Name paymentReceiptsHighlight = mPaymentReceiptsHighlight;
        com.evmemex.datastore.model.Invoice invoice = mInvoice;
        java.util.Date selectedDate = mSelectedDate;
        java.lang.String noteText = mNoteText;
        java.lang.String methodText = mMethodText;
        java.util.Locale locale = mLocale;
        java.lang.CharSequence previewScreenAmountSubLabel = null;
        java.lang.String invoiceOutstandingBalanceAmountFormattedInvoiceFalse = null;
        java.lang.CharSequence previewScreenAmountLabel = null;
        java.util.Currency invoiceOutstandingBalanceAmountFormatteDpinvoiceGetContentGetSettingsGetCurrencyCode = null;
        java.lang.String selectedDateFormatLongAbbrSelectedDateLocale = null;
        com.evmemex.datastore.model.DocumentPresetSettings invoiceGetContentGetSettings = null;
        com.evmemex.datastore.model.Document.Content invoiceGetContent = null;

        // Mask 0x420 is the invoice bit 0x20 or the full-rebind bit 0x400. The three labels are
        // computed from the invoice as given, null included. The currency code is then read
        // through a null-guarded chain and stays null if the invoice, its content or its settings
        // is null.
        if ((dirtyFlags & 0x420L) != 0) {

                invoiceOutstandingBalanceAmountFormattedInvoiceFalse = com.evmemex.datastore.model.DocumentExtKt.getOutstandingBalanceAmountFormatted(invoice, false);
                previewScreenAmountSubLabel = com.evmemex.datastore.model.DocumentExtKt.getPreviewScreenAmountSubLabel(invoice);
                previewScreenAmountLabel = com.evmemex.datastore.model.DocumentExtKt.getPreviewScreenAmountLabel(invoice);
                if (invoice != null) {
                    // read invoice.getContent()
                    invoiceGetContent = invoice.getContent();
                }
            if (invoiceGetContent != null) {
                // read invoice.getContent().getSettings()
                invoiceGetContentGetSettings = invoiceGetContent.getSettings();
            }
            if (invoiceGetContentGetSettings != null) {
                // read invoice.getContent().getSettings().getCurrencyCode()
                invoiceOutstandingBalanceAmountFormatteDpinvoiceGetContentGetSettingsGetCurrencyCode = invoiceGetContentGetSettings.getCurrencyCode();
            }
        }
        // Mask 0x640 covers the full-rebind bit, the date bit 0x40 and the locale bit 0x200; for
        // example, setLocale alone leaves 0x200, and 0x200 & 0x640 is nonzero, so the date text is
        // re-formatted.
        if ((dirtyFlags & 0x640L) != 0) {
            selectedDateFormatLongAbbrSelectedDateLocale = com.evmemex.DateExtKt.formatLongAbbr(selectedDate, locale);
        }
        // Hints, the completion threshold, validators and input types are fixed, so they are
        // applied only on a full rebind, and no setter call touches them afterwards.
        if ((dirtyFlags & 0x400L) != 0) {
            this.amount.setHint(getRoot().getResources().getString(R.string.invoice_record_transaction_amount));
            this.date.setHint(getRoot().getResources().getString(R.string.invoice_record_transaction_date_hint));
            this.method.setHint(getRoot().getResources().getString(R.string.invoice_record_transaction_method_hint));
            this.method.setCompletionThreshold(1);
            this.method.setValidator(EditTextValidator.TRANSACTION_METHOD);
            // The method field takes plain text with each word capitalized, while the note adds
            // sentence capitalization through its extra-flags setter.
            this.method.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            this.note.setHint(getRoot().getResources().getString(R.string.invoice_record_transaction_note_hint));
            this.note.setValidator(com.evmemex.validation.EditTextValidator.GENERIC_LONG_TEXT);
            this.note.setExtraInputTypeFlags(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        }
        // The same 0x420 test as above, now writing the values computed there; when only the date
        // changed, for example mask 0x40, this block is skipped and the labels keep their text.
        if ((dirtyFlags & 0x420L) != 0) {
            this.amount.setCurrency(invoiceOutstandingBalanceAmountFormatteDpinvoiceGetContentGetSettingsGetCurrencyCode);
            com.evmemex.widget.DatabindingKt.setText(this.balanceDueLabel, previewScreenAmountLabel);
            com.evmemex.widget.DatabindingKt.setText(this.mboundView3, previewScreenAmountSubLabel);
            com.evmemex.widget.DatabindingKt.setText(this.totalLabel, invoiceOutstandingBalanceAmountFormattedInvoiceFalse);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.date.setText(selectedDateFormatLongAbbrSelectedDateLocale);
        }
        // 0x500 is the method bit plus the full-rebind bit; 0x480 below is the note bit plus the
        // full-rebind bit.
        if ((dirtyFlags & 0x500L) != 0) {
            this.method.setText(methodText);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.note.setText(noteText);
        }
        // 0x410 is the highlight bit plus the full-rebind bit; both receipt labels get the same
        // highlight, with null as the helper's third argument.
        if ((dirtyFlags & 0x410L) != 0) {
            com.evmemex.widget.DatabindingKt.setFeatureHighlight(this.previewReceipt, paymentReceiptsHighlight, null);
            com.evmemex.widget.DatabindingKt.setFeatureHighlight(this.sendReceiptLabel, paymentReceiptsHighlight, null);
        }
        // The children run their own pending bindings after the page has written into them, so the
        // hints and text set above take effect in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView0);
        androidx.databinding.ViewDataBinding.executeBindingsOn(amount);
        androidx.databinding.ViewDataBinding.executeBindingsOn(date);
        androidx.databinding.ViewDataBinding.executeBindingsOn(method);
        androidx.databinding.ViewDataBinding.executeBindingsOn(note);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
