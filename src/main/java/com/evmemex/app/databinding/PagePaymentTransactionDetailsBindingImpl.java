/*
 * Binds a payment transaction and a feature-highlight name onto a payment transaction details
 * screen. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * later copies and clears the bits under the object lock, derives texts and visibilities from the
 * transaction through the TransactionExtKt and MoneyExtKt helpers, and pushes them to the views.
 * Bit 0x1 tracks the highlight, 0x2 the transaction and 0x4 a full refresh, so a change to one
 * variable only touches the views that depend on it.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.invoice2goplus.R;

public class PagePaymentTransactionDetailsBindingImpl extends PagePaymentTransactionDetailsBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the send_receipt view id to slot 18 of the bindings array, so that view is found by id
     * rather than by a binding tag; the constructor casts that slot to FrameLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.send_receipt, 18);
    }
    /**
     * Root of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Card for the receipt section, shown or hidden by showReceipt.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView14;
    /**
     * Target of the feature highlight and the only view rebound when just the highlight changes.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root and fills 19 slots (indices 0 to 18), and the private constructor
     * picks views out of that array by index.
     */
    public PagePaymentTransactionDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PagePaymentTransactionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, so nothing is tracked through onFieldChange; slots 17,
        // 16 and 18 go to the base class as a Button, a TextView and a FrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[18]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.buttonAction.setTag(null);
        this.buttonLink.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.cardview.widget.CardView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Queues the first full bind; without it the views would keep their layout defaults until
        // a variable is set.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x4, the full-refresh bit, which matches both the 0x6 and 0x5 masks
     * in executeBindings, so every bound view is rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports outstanding work while any dirty bit remains; executeBindings clears them all at
     * once at the start of a pass.
     */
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
     * Routes a generic variable by id: 61 goes to the highlight setter and 234 to the transaction
     * setter, each through a cast that throws ClassCastException on a wrong type. Any other id
     * returns false, so callers know nothing was set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (61 == variableId) {
            setPaymentReceiptsHighlight((com.evmemex.datastore.model.Feature.Name) variable);
        }
        else if (234 == variableId) {
            setTransaction((com.evmemex.datastore.model.Payable.Payments.Transaction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentReceiptsHighlight(@Nullable com.evmemex.datastore.model.Feature.Name PaymentReceiptsHighlight) {
        // The field is assigned before the dirty bit is set, so the pass that sees bit 0x1 reads
        // the new value; only mboundView15 is rebound for this change.
        this.mPaymentReceiptsHighlight = PaymentReceiptsHighlight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id notified matches the one setVariable accepts for this variable.
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setTransaction(@Nullable com.evmemex.datastore.model.Payable.Payments.Transaction Transaction) {
        // Bit 0x2 makes the next pass recompute every transaction-derived text and visibility; a
        // null transaction is stored as is.
        this.mTransaction = Transaction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the dirty bits in one locked step, so a setter that runs during the
        // pass sets fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean noteVisible = false;
        java.lang.CharSequence statusLabel = null;
        int statusLabelBooleanStatusLabelVISIBLEViewGONE = 0;
        int showReceiptVISIBLEViewGONE = 0;
        java.lang.CharSequence displayAction = null;
        java.lang.CharSequence methodDetail = null;
        int showMethodDetailVISIBLEViewGONE = 0;
        java.lang.CharSequence displayDate = null;
        boolean isPendingBankTransfer = false;
        boolean showReceipt = false;
        int pendingBankTransferVISIBLEViewGONE = 0;
        // Reads each bound value into a local once, so the whole pass works on the same pair even
        // if a setter replaces a field meanwhile.
        com.evmemex.datastore.model.Feature.Name paymentReceiptsHighlight = mPaymentReceiptsHighlight;
        boolean isStripePayment = false;
        java.lang.String email = null;
        long amount = 0L;
        java.util.Currency currency = null;
        boolean shouldDisplayCardNumber = false;
        java.lang.CharSequence displayCardNumber = null;
        int shouldDisplayCardNumberVISIBLEViewGONE = 0;
        boolean showMethodDetail = false;
        int isStripePaymentVISIBLEViewGONE = 0;
        com.evmemex.datastore.model.Payable.Payments.Transaction transaction = mTransaction;
        boolean statusLabelBoolean = false;
        boolean isPaypalEmailBoolean = false;
        java.lang.String emailFormat = null;
        int isEmailBooleanVISIBLEViewGONE = 0;
        int noteVisibleViewVISIBLEViewGONE = 0;
        boolean hasEmail = false;
        java.lang.String string = null;
        java.lang.String description = null;

        // Runs when the transaction changed (0x2) or a full refresh is pending (0x4); a
        // highlight-only change (0x1) skips every helper call below.
        if ((dirtyFlags & 0x6L) != 0) {
            // read transaction.getHasNote()
            noteVisible = com.evmemex.datastore.model.TransactionExtKt.getHasNote(transaction);
            // read transaction.showReceipt()
            showReceipt = com.evmemex.datastore.model.TransactionExtKt.showReceipt(transaction);
            // read transaction.getMethodDetail()
            methodDetail = com.evmemex.datastore.model.TransactionExtKt.getMethodDetail(transaction);
            // read transaction.isPendingBankTransfer()
            isPendingBankTransfer = com.evmemex.datastore.model.TransactionExtKt.isPendingBankTransfer(transaction);
            // read transaction.getDisplayDate()
            displayDate = com.evmemex.datastore.model.TransactionExtKt.getDisplayDate(transaction);
            // read transaction.getDisplayCardNumber()
            displayCardNumber = com.evmemex.datastore.model.TransactionExtKt.getDisplayCardNumber(transaction);
            // read transaction.getHasPaypalEmail()
            isPaypalEmailBoolean = com.evmemex.datastore.model.TransactionExtKt.getHasPaypalEmail(transaction);
            // read transaction.getHasStatusLabel()
            statusLabelBoolean = com.evmemex.datastore.model.TransactionExtKt.getHasStatusLabel(transaction);
            // read transaction.showMethodDetail()
            showMethodDetail = com.evmemex.datastore.model.TransactionExtKt.showMethodDetail(transaction);
            // read transaction.getShouldDisplayCardNumber()
            shouldDisplayCardNumber = com.evmemex.datastore.model.TransactionExtKt.getShouldDisplayCardNumber(transaction);
            // read transaction.getDisplayAction()
            displayAction = com.evmemex.datastore.model.TransactionExtKt.getDisplayAction(transaction);
            // read transaction.getStatusLabel()
            statusLabel = com.evmemex.datastore.model.TransactionExtKt.getStatusLabel(transaction);
            // read transaction.isStripePayment()
            isStripePayment = com.evmemex.datastore.model.TransactionExtKt.isStripePayment(transaction);
            // read transaction.getHasEmail()
            hasEmail = com.evmemex.datastore.model.TransactionExtKt.getHasEmail(transaction);


            if((dirtyFlags & 0x6L) != 0) {
                if(noteVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(showReceipt) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(isPendingBankTransfer) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(isPaypalEmailBoolean) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(statusLabelBoolean) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(showMethodDetail) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(shouldDisplayCardNumber) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(isStripePayment) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(hasEmail) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // With a null transaction, currency, email and description stay null and amount
                // stays 0, and those defaults are what reach displayTextAsMoney and the setText
                // calls.
                if (transaction != null) {
                    // read transaction.getCurrency()
                    currency = transaction.getCurrency();
                    // read transaction.getPayerEmail()
                    email = transaction.getPayerEmail();
                    // read transaction.getDescription()
                    description = transaction.getDescription();
                    // read transaction.getAmount()
                    amount = transaction.getAmount();
                }


                // read noteVisible ? View.VISIBLE : View.GONE
                noteVisibleViewVISIBLEViewGONE = ((noteVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read showReceipt ? View.VISIBLE : View.GONE
                showReceiptVISIBLEViewGONE = ((showReceipt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isPendingBankTransfer ? View.VISIBLE : View.GONE
                pendingBankTransferVISIBLEViewGONE = ((isPendingBankTransfer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read isPaypalEmailBoolean ? @string/invoice_payment_transaction_paypal_email : @string/invoice_payment_transaction_email
            emailFormat = ((isPaypalEmailBoolean) ? (mboundView10.getResources().getString(R.string.invoice_payment_transaction_paypal_email)) : (mboundView10.getResources().getString(R.string.invoice_payment_transaction_email)));
                // read statusLabelBoolean ? View.VISIBLE : View.GONE
                statusLabelBooleanStatusLabelVISIBLEViewGONE = ((statusLabelBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read showMethodDetail ? View.VISIBLE : View.GONE
                showMethodDetailVISIBLEViewGONE = ((showMethodDetail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read shouldDisplayCardNumber ? View.VISIBLE : View.GONE
                shouldDisplayCardNumberVISIBLEViewGONE = ((shouldDisplayCardNumber) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isStripePayment ? View.VISIBLE : View.GONE
                isStripePaymentVISIBLEViewGONE = ((isStripePayment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read hasEmail ? View.VISIBLE : View.GONE
                isEmailBooleanVISIBLEViewGONE = ((hasEmail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read MoneyExtKt.displayTextAsMoney(amount, currency)
            string = com.evmemex.datastore.model.MoneyExtKt.displayTextAsMoney(amount, currency);
        }
        // Writes every transaction-driven view in one block. Paired views share one visibility: 1
        // and 2 follow the status label, 5 and 6 the method detail, 8 and 9 the card number, 10
        // and 11 the email, and 12 and 13 the note. Example: hasEmail true and hasPaypalEmail
        // false makes 10 and 11 VISIBLE, with the generic email label on 10 and the payer email on
        // 11.
        if ((dirtyFlags & 0x6L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.buttonAction, displayAction);
            // The link button is VISIBLE only for Stripe payments, while buttonAction takes its
            // text from getDisplayAction on every pass through this block.
            this.buttonLink.setVisibility(isStripePaymentVISIBLEViewGONE);
            this.mboundView1.setVisibility(statusLabelBooleanStatusLabelVISIBLEViewGONE);
            this.mboundView10.setVisibility(isEmailBooleanVISIBLEViewGONE);
            com.evmemex.widget.DatabindingKt.setText(this.mboundView10, emailFormat);
            this.mboundView11.setVisibility(isEmailBooleanVISIBLEViewGONE);
            com.evmemex.widget.DatabindingKt.setText(this.mboundView11, email);
            this.mboundView12.setVisibility(noteVisibleViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(noteVisibleViewVISIBLEViewGONE);
            com.evmemex.widget.DatabindingKt.setText(this.mboundView13, description);
            this.mboundView14.setVisibility(showReceiptVISIBLEViewGONE);
            this.mboundView2.setVisibility(statusLabelBooleanStatusLabelVISIBLEViewGONE);
            com.evmemex.widget.DatabindingKt.setText(this.mboundView2, statusLabel);
            // mboundView3 and mboundView7 have no visibility binding; only their text changes, the
            // formatted amount and the display date.
            com.evmemex.widget.DatabindingKt.setText(this.mboundView3, string);
            this.mboundView4.setVisibility(pendingBankTransferVISIBLEViewGONE);
            this.mboundView5.setVisibility(showMethodDetailVISIBLEViewGONE);
            this.mboundView6.setVisibility(showMethodDetailVISIBLEViewGONE);
            com.evmemex.widget.DatabindingKt.setText(this.mboundView6, methodDetail);
            com.evmemex.widget.DatabindingKt.setText(this.mboundView7, displayDate);
            this.mboundView8.setVisibility(shouldDisplayCardNumberVISIBLEViewGONE);
            this.mboundView9.setVisibility(shouldDisplayCardNumberVISIBLEViewGONE);
            com.evmemex.widget.DatabindingKt.setText(this.mboundView9, displayCardNumber);
        }
        // Runs on a highlight change (0x1) or a full refresh (0x4), never on a transaction-only
        // change; null is passed as the third argument to setFeatureHighlight.
        if ((dirtyFlags & 0x5L) != 0) {
            com.evmemex.widget.DatabindingKt.setFeatureHighlight(this.mboundView15, paymentReceiptsHighlight, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: paymentReceiptsHighlight
        0x2L: transaction
        0x4L: null
        0x8L / 0x10L: isPendingBankTransfer ? View.VISIBLE : View.GONE
        0x20L / 0x40L: hasNote ? View.VISIBLE : View.GONE
        0x80L / 0x100L: showReceipt ? View.VISIBLE : View.GONE
        0x200L / 0x400L: isStripePayment ? View.VISIBLE : View.GONE
        0x800L / 0x1000L: showMethodDetail ? View.VISIBLE : View.GONE
        0x2000L / 0x4000L: hasStatusLabel ? View.VISIBLE : View.GONE
        0x8000L / 0x10000L: shouldDisplayCardNumber ? View.VISIBLE : View.GONE
        0x20000L / 0x40000L: hasEmail ? View.VISIBLE : View.GONE
        0x80000L / 0x100000L: hasPaypalEmail ? @string/invoice_payment_transaction_paypal_email : @string/invoice_payment_transaction_email
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change triggers a
        // rebind.
        return false;
    }
}
