/*
 * Binds one document card on the today screen to a DocumentData value. The public constructor maps
 * the inflated view tree into a 20-slot array, hands the named views to the parent class and marks
 * the whole layout dirty. setData sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * takes a snapshot of the bits under the lock, walks the document's nested getters with a null
 * check at each level, and writes text and visibility to the views. Every view write is guarded by
 * the same 0x3 mask, so any change re-applies every value.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.invoice2goplus.R;

public class ListItemTodayDocumentBindingImpl extends ListItemTodayDocumentBinding  {

    /**
     * The layout includes no sub-layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to their slot in the bindings array for views that receive no expression.
        // These fill slots 9 to 19, while slots 0 to 8 hold the views that get bound values and
        // lose their tags in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_content, 9);
        sViewsWithIds.put(R.id.balance_due_label, 10);
        sViewsWithIds.put(R.id.vertical_barrier, 11);
        sViewsWithIds.put(R.id.invoice_no_label, 12);
        // The barrier and divider ids come from com.evmemex.jobs.R rather than the app's own R
        // class.
        sViewsWithIds.put(com.evmemex.jobs.R.id.barrier, 13);
        sViewsWithIds.put(R.id.history_view, 14);
        sViewsWithIds.put(R.id.ready_to_send_label, 15);
        sViewsWithIds.put(com.evmemex.jobs.R.id.divider, 16);
        sViewsWithIds.put(R.id.mark_as_options, 17);
        sViewsWithIds.put(R.id.mark_as_paid_content, 18);
        sViewsWithIds.put(R.id.img_mark_as_paid, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ListItemTodayDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 20 entries, slots 0 to 19, which the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ListItemTodayDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle. The casts below follow the parent constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (com.evmemex.rebar.ui.components.buttons.DefaultSmallButton) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (com.evmemex.rebar.ui.components.buttons.EmphasisSmallButton) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            );
        // Once the views are captured in fields, their tags are cleared.
        this.balanceDue.setTag(null);
        this.clientMenu.setTag(null);
        this.clientName.setTag(null);
        this.historyList.setTag(null);
        this.historyLoading.setTag(null);
        this.invoiceNo.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.sendResend.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass runs even if setData is never called. With null
        // data, history stays null, so historyLoading is VISIBLE, historyList is GONE and
        // clientMenu is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones initial value with just 0x2, which still falls
                // inside the 0x3 mask checked by executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, because the layout has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 38 is the only variable this layout accepts. Any other id returns false, and
        // a value of the wrong type fails the cast with a ClassCastException.
        if (38 == variableId) {
            setData((com.evmemex.today.Today.ViewState.DocumentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.evmemex.today.Today.ViewState.DocumentData Data) {
        // The field is written before the lock is taken. The dirty bit then ensures the next
        // executeBindings reads the new value, and requestRebind schedules that pass rather than
        // running it at once.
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
        // Copying and clearing under the lock means a setter that runs during binding sets a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGetCustomerName = null;
        java.lang.String displayTextAsMoneyValueDataGetDocumentGetCalculationGetPaymentsGetOutstandingBalanceDataGetDocumentGetContentGetSettingsGetCurrencyCode = null;
        java.lang.String getResourcesGetStringRStringTodayMarkPaidInvoiceDataGetDocumentGetContentGetDocNumber = null;
        int dataGetHistoryJavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean dataGetHistoryJavaLangObjectNull = false;
        boolean dataGetHistoryJavaLangObjectNotNull = false;
        int dataGetHistoryJavaLangObjectNullViewGONEViewVISIBLE = 0;
        com.evmemex.datastore.model.DocumentHistory dataGetHistory = null;
        com.evmemex.datastore.model.Client dataGetDocumentGetContentGetBillingGetClient = null;
        boolean dataGetDocumentGetContentGetBillingGetClientJavaLangObjectNull = false;
        int dataGetDocumentGetContentGetBillingGetClientJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.CharSequence dataGetDocumentGetSendTitle = null;
        com.evmemex.today.Today.ViewState.DocumentData Data = mData;
        com.evmemex.datastore.model.Document dataGetDocument = null;
        com.evmemex.datastore.model.Document.Calculation.Payments dataGetDocumentGetCalculationGetPayments = null;
        com.evmemex.datastore.model.Document.Calculation dataGetDocumentGetCalculation = null;
        com.evmemex.datastore.model.Document.Content.Billing dataGetDocumentGetContentGetBilling = null;
        com.evmemex.datastore.model.DocumentPresetSettings dataGetDocumentGetContentGetSettings = null;
        com.evmemex.datastore.model.Document.Content dataGetDocumentGetContent = null;
        java.lang.String dataGetDocumentGetContentGetDocNumber = null;
        long dataGetDocumentGetCalculationGetPaymentsGetOutstandingBalance = 0;
        java.util.Currency dataGetDocumentGetContentGetSettingsGetCurrencyCode = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With null data, every derived value keeps its default: null strings, a balance of 0
            // and null references down the chain.
            if (Data != null) {
                // read data.customerName
                dataGetCustomerName = Data.getCustomerName();
                // read data.history
                dataGetHistory = Data.getHistory();
                // read data.document
                dataGetDocument = Data.getDocument();
            }


            // read data.history == null
            dataGetHistoryJavaLangObjectNull = (dataGetHistory) == (null);
            // read data.history != null
            dataGetHistoryJavaLangObjectNotNull = (dataGetHistory) != (null);
            // read data.document.sendTitle
            dataGetDocumentGetSendTitle = com.evmemex.datastore.model.DocumentExtKt.getSendTitle(dataGetDocument);


            if ((dirtyFlags & 0x3L) != 0) {
                // These branch bits only change the local dirtyFlags copy. mDirtyFlags is not
                // touched.
                if(dataGetHistoryJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataGetHistoryJavaLangObjectNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            if (dataGetDocument != null) {
                // read data.document.calculation
                dataGetDocumentGetCalculation = dataGetDocument.getCalculation();
                // read data.document.content
                dataGetDocumentGetContent = dataGetDocument.getContent();
            }
            // read data.history == null ? View.VISIBLE : View.GONE
            dataGetHistoryJavaLangObjectNullViewVISIBLEViewGONE = ((dataGetHistoryJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read data.history != null ? View.VISIBLE : View.GONE
            dataGetHistoryJavaLangObjectNullViewGONEViewVISIBLE = ((dataGetHistoryJavaLangObjectNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            if (dataGetDocumentGetCalculation != null) {
                // read data.document.calculation.payments
                dataGetDocumentGetCalculationGetPayments = dataGetDocumentGetCalculation.getPayments();
            }
            if (dataGetDocumentGetContent != null) {
                // read data.document.content.docNumber
                dataGetDocumentGetContentGetDocNumber = dataGetDocumentGetContent.getDocNumber();
                // read data.document.content.billing
                dataGetDocumentGetContentGetBilling = dataGetDocumentGetContent.getBilling();
                // read data.document.content.settings
                dataGetDocumentGetContentGetSettings = dataGetDocumentGetContent.getSettings();
            }


            if (dataGetDocumentGetCalculationGetPayments != null) {
                // read data.document.calculation.payments.outstandingBalance
                dataGetDocumentGetCalculationGetPaymentsGetOutstandingBalance = dataGetDocumentGetCalculationGetPayments.getOutstandingBalance();
            }
            // read @string/today_mark_paid_invoice
            getResourcesGetStringRStringTodayMarkPaidInvoiceDataGetDocumentGetContentGetDocNumber = mboundView8.getResources().getString(R.string.today_mark_paid_invoice, dataGetDocumentGetContentGetDocNumber);
            if (dataGetDocumentGetContentGetBilling != null) {
                // read data.document.content.billing.client
                dataGetDocumentGetContentGetBillingGetClient = dataGetDocumentGetContentGetBilling.getClient();
            }
            if (dataGetDocumentGetContentGetSettings != null) {
                // read data.document.content.settings.currencyCode
                dataGetDocumentGetContentGetSettingsGetCurrencyCode = dataGetDocumentGetContentGetSettings.getCurrencyCode();
            }


            // read data.document.content.billing.client != null
            dataGetDocumentGetContentGetBillingGetClientJavaLangObjectNull = (dataGetDocumentGetContentGetBillingGetClient) != (null);
            // read displayTextAsMoney(data.document.calculation.payments.outstandingBalance, data.document.content.settings.currencyCode)
            displayTextAsMoneyValueDataGetDocumentGetCalculationGetPaymentsGetOutstandingBalanceDataGetDocumentGetContentGetSettingsGetCurrencyCode = com.evmemex.datastore.model.MoneyExtKt.displayTextAsMoney(dataGetDocumentGetCalculationGetPaymentsGetOutstandingBalance, dataGetDocumentGetContentGetSettingsGetCurrencyCode);


            if ((dirtyFlags & 0x3L) != 0) {
                if(dataGetDocumentGetContentGetBillingGetClientJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read data.document.content.billing.client != null ? View.VISIBLE : View.GONE
            dataGetDocumentGetContentGetBillingGetClientJavaLangObjectNullViewVISIBLEViewGONE = ((dataGetDocumentGetContentGetBillingGetClientJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // All text writes go through the DatabindingKt helpers. The customer name alone uses
            // setTextOrHideIfEmpty.
            com.evmemex.widget.DatabindingKt.setText(this.balanceDue, displayTextAsMoneyValueDataGetDocumentGetCalculationGetPaymentsGetOutstandingBalanceDataGetDocumentGetContentGetSettingsGetCurrencyCode);
            this.clientMenu.setVisibility(dataGetDocumentGetContentGetBillingGetClientJavaLangObjectNullViewVISIBLEViewGONE);
            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.clientName, dataGetCustomerName);
            this.historyList.setVisibility(dataGetHistoryJavaLangObjectNullViewGONEViewVISIBLE);
            this.historyLoading.setVisibility(dataGetHistoryJavaLangObjectNullViewVISIBLEViewGONE);
            com.evmemex.widget.DatabindingKt.setText(this.invoiceNo, dataGetDocumentGetContentGetDocNumber);
            com.evmemex.widget.DatabindingKt.setText(this.mboundView8, getResourcesGetStringRStringTodayMarkPaidInvoiceDataGetDocumentGetContentGetDocNumber);
            com.evmemex.widget.DatabindingKt.setText(this.sendResend, dataGetDocumentGetSendTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * With no tracked observable fields, no field change ever triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
