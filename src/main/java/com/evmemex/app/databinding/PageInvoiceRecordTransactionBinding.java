/*
 * Declares the typed view handles and bindable state for the record-transaction page, which
 * collects a payment's amount, date, method and note and shows the invoice's balance and receipt
 * options. Included input layouts are exposed as their own binding objects, while plain widgets
 * are exposed directly. The six bindable fields are written only through abstract setters that a
 * subclass implements, so a setter both stores the value and schedules a rebind. The getters here
 * read back whatever was last set, or null before any set.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Feature;
import com.evmemex.datastore.model.Invoice;

import java.util.Date;
import java.util.Locale;

public abstract class PageInvoiceRecordTransactionBinding extends ViewDataBinding {
    @NonNull
    public final IncludeInputMoneyHalfWidthBinding amount;
    @NonNull
    public final TextView balanceDueLabel;
    @NonNull
    public final IncludeInputFakeSpinnerHalfWidthBinding date;
    @NonNull
    public final IncludeInputTextAutocompleteBinding method;
    @NonNull
    public final IncludeInputTextLargeBinding note;
    @NonNull
    public final TextView previewReceipt;
    @NonNull
    public final SwitchCompat receiptToggle;
    @NonNull
    public final TextView sendReceiptLabel;
    @NonNull
    public final TextView totalLabel;
    /**
     * The feature, if any, that the receipt preview and send-receipt labels highlight; null is
     * passed through to the highlight helper unchanged.
     */
    @Bindable
    protected Feature.Name mPaymentReceiptsHighlight;
    @Bindable
    protected Invoice mInvoice;
    @Bindable
    protected Date mSelectedDate;
    @Bindable
    protected String mNoteText;
    @Bindable
    protected String mMethodText;
    /**
     * Used together with the selected date to format the date field's text.
     */
    @Bindable
    protected Locale mLocale;

    protected PageInvoiceRecordTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeInputMoneyHalfWidthBinding amount, TextView balanceDueLabel
        , IncludeInputFakeSpinnerHalfWidthBinding date, IncludeInputTextAutocompleteBinding method
        , IncludeInputTextLargeBinding note, TextView previewReceipt, SwitchCompat receiptToggle
        , TextView sendReceiptLabel, TextView totalLabel) {
        // The local field count comes from the subclass; the base class uses it to size its
        // per-field observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.balanceDueLabel = balanceDueLabel;
        this.date = date;
        this.method = method;
        this.note = note;
        this.previewReceipt = previewReceipt;
        this.receiptToggle = receiptToggle;
        this.sendReceiptLabel = sendReceiptLabel;
        this.totalLabel = totalLabel;
    }
    /**
     * The setters are abstract so that the subclass can pair each stored value with a dirty bit
     * and a rebind request; assigning the protected fields directly would skip the view update.
     */
    public abstract void setPaymentReceiptsHighlight(@Nullable Feature.Name paymentReceiptsHighlight);
    public abstract void setInvoice(@Nullable Invoice invoice);
    public abstract void setSelectedDate(@Nullable Date selectedDate);
    public abstract void setNoteText(@Nullable String noteText);
    public abstract void setMethodText(@Nullable String methodText);
    public abstract void setLocale(@Nullable Locale locale);

    @Nullable
    public Feature.Name getPaymentReceiptsHighlight() {
        return mPaymentReceiptsHighlight;
    }

    @Nullable
    public Invoice getInvoice() {
        return mInvoice;
    }

    @Nullable
    public Date getSelectedDate() {
        return mSelectedDate;
    }

    @Nullable
    public String getNoteText() {
        return mNoteText;
    }

    @Nullable
    public String getMethodText() {
        return mMethodText;
    }

    @Nullable
    public Locale getLocale() {
        return mLocale;
    }
}
