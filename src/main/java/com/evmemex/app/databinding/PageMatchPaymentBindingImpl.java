/*
 * Binds a MatchTransactionPage.ViewState to the match-payment page: a CoordinatorLayout holding a
 * LinearLayout with eight included list item layouts, a divider and the mark-paid button. setState
 * stores the state, sets a dirty bit and requests a rebind. executeBindings then pushes the
 * state's values into the button and included bindings, sets fixed strings on full invalidation,
 * and runs each included binding. mDirtyFlags is shared between the setters and executeBindings
 * and is only touched under the object's lock.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Invoice;
import com.evmemex.invoice2goplus.R;
import com.evmemex.payments.matching.MatchTransactionPage;
import com.evmemex.widget.DatabindingKt;

public class PageMatchPaymentBindingImpl extends PageMatchPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has twelve slots: 0 the root, 1 the LinearLayout, 2 the mark-paid
        // button, 3 to 10 the includes, 11 the divider.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // All includes sit inside slot 1. Names, slots and layout ids line up by position, so
        // list_item_document fills slots 4 and 7 and list_item_invoice_heading fills slots 3 and
        // 5.
        sIncludes.setIncludes(1, 
            new String[] {"list_item_invoice_heading", "list_item_document", "list_item_invoice_heading", "list_item_invoice_button", "list_item_document", "list_item_invoice_space", "list_item_invoice_subtotal", "list_item_right_checkbox"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {R.layout.list_item_invoice_heading, R.layout.list_item_document, R.layout.list_item_invoice_heading, R.layout.list_item_invoice_button, R.layout.list_item_document, R.layout.list_item_invoice_space, R.layout.list_item_invoice_subtotal, R.layout.list_item_right_checkbox});
        sViewsWithIds = new SparseIntArray();
        // The divider is found by its id rather than a binding tag; this map tells mapBindings to
        // place it in slot 11.
        sViewsWithIds.put(R.id.selected_invoice_divider, 11);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ListItemInvoiceHeadingBinding mboundView11;
    @NonNull
    private final ListItemInvoiceHeadingBinding mboundView12;
    @NonNull
    private final ListItemInvoiceSpaceBinding mboundView13;
    @NonNull
    private final ListItemInvoiceSubtotalBinding mboundView14;

    public PageMatchPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PageMatchPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count given to ViewDataBinding; onFieldChange returns false for
        // every id, so no field change marks anything dirty.
        super(bindingComponent, root, 4
            , (com.evmemex.app.databinding.ListItemRightCheckboxBinding) bindings[10]
            , (Button) bindings[2]
            , (com.evmemex.app.databinding.ListItemInvoiceButtonBinding) bindings[6]
            , (com.evmemex.app.databinding.ListItemDocumentBinding) bindings[7]
            , (View) bindings[11]
            , (com.evmemex.app.databinding.ListItemDocumentBinding) bindings[4]
            );
        // setContainedBinding links each included binding to this one as its parent; every
        // include, public or private, is registered in this constructor.
        setContainedBinding(this.checkApplyOverpayment);
        this.markPaid.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.evmemex.app.databinding.ListItemInvoiceHeadingBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.evmemex.app.databinding.ListItemInvoiceHeadingBinding) bindings[5];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.evmemex.app.databinding.ListItemInvoiceSpaceBinding) bindings[8];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.evmemex.app.databinding.ListItemInvoiceSubtotalBinding) bindings[9];
        setContainedBinding(this.mboundView14);
        setContainedBinding(this.selectUnpaidInvoice);
        setContainedBinding(this.selectedInvoice);
        setContainedBinding(this.selectedPayment);
        setRootTag(root);
        // Runs last, after every slot is assigned, because it calls invalidateAll on each included
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidation bit; it also falls inside the 0xc0 mask, so the
                // next executeBindings sets both the state-driven values and the fixed strings.
                mDirtyFlags = 0x80L;
        }
        mboundView11.invalidateAll();
        selectedPayment.invalidateAll();
        mboundView12.invalidateAll();
        selectUnpaidInvoice.invalidateAll();
        selectedInvoice.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        checkApplyOverpayment.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or any included binding does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (selectedPayment.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (selectUnpaidInvoice.hasPendingBindings()) {
            return true;
        }
        if (selectedInvoice.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (checkApplyOverpayment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves variableSet false, telling the caller this binding has no such
        // variable; a wrong object type for a known id throws ClassCastException at the cast.
        switch (variableId) {
            // showOverpayment
            case 226 :
                setShowOverpayment((java.lang.Boolean) variable);
                break;
            // subtotalLabel
            case 256 :
                setSubtotalLabel((java.lang.CharSequence) variable);
                break;
            // state
            case 245 :
                setState((MatchTransactionPage.ViewState) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setShowOverpayment(@Nullable java.lang.Boolean ShowOverpayment) {
        this.mShowOverpayment = ShowOverpayment;
    }
    public void setSubtotalLabel(@Nullable java.lang.CharSequence SubtotalLabel) {
        this.mSubtotalLabel = SubtotalLabel;
    }
    @Override
    public void setState(@Nullable MatchTransactionPage.ViewState State) {
        this.mState = State;
        synchronized(this) {
            // 0x40 marks the state as changed; executeBindings tests it through the 0xc0 mask.
            mDirtyFlags |= 0x40L;
        }
        // variable id of state
        notifyPropertyChanged(245);
        // requestRebind schedules executeBindings rather than running it, so several setState
        // calls before the next pass collapse into one pass that reads the latest mState.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setState arriving while views
        // are being set leaves its bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchTransactionPage.ViewState state = mState;
        boolean stateShowOverpayment = false;
        long stateSubtotal = 0L;
        java.lang.CharSequence stateCtaTitle = null;
        int stateShowOverpaymentViewVISIBLEViewGONE = 0;
        Invoice stateSelectedInvoice = null;
        boolean noneDashDash = false;
        java.lang.CharSequence stateSubtotalLabel = null;

        // With state null the defaults above stand: showOverpayment false so the checkbox row is
        // GONE, subtotal 0, no CTA title and no selected invoice.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (state != null) {
                    // read state.showOverpayment
                    stateShowOverpayment = state.getShowOverpayment();
                    // read state.subtotal
                    stateSubtotal = state.getSubtotal();
                    // read state.ctaTitle
                    stateCtaTitle = state.getCtaTitle();
                    // read state.selectedInvoice
                    stateSelectedInvoice = state.getSelectedInvoice();
                    // read state.subtotalLabel
                    stateSubtotalLabel = state.getSubtotalLabel();
                }
            if((dirtyFlags & 0xc0L) != 0) {
                if(stateShowOverpayment) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read state.selectedInvoice == null
                noneDashDash = (stateSelectedInvoice) == (null);
                // For example, a state with showOverpayment true and no selected invoice gives
                // VISIBLE for the checkbox row and displayDashDash true for the subtotal row.
                stateShowOverpaymentViewVISIBLEViewGONE = ((stateShowOverpayment) ? (View.VISIBLE) : (View.GONE));
        }

        // Runs after setState or invalidateAll. With dirtyFlags 0x40, 0x40 & 0xc0 is non-zero, so
        // these setters run, while the 0x80 block below is skipped.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.checkApplyOverpayment.getRoot().setVisibility(stateShowOverpaymentViewVISIBLEViewGONE);
            DatabindingKt.setText(this.markPaid, stateCtaTitle);
            this.mboundView14.setLabel(stateSubtotalLabel);
            this.mboundView14.setSubtotal(stateSubtotal);
            this.mboundView14.setDocument(stateSelectedInvoice);
            this.mboundView14.setDisplayDashDash(noneDashDash);
        }
        // Fixed resource strings and the add icon are set only on full invalidation, since nothing
        // in the state affects them.
        if ((dirtyFlags & 0x80L) != 0) {
            this.checkApplyOverpayment.setText(getRoot().getResources().getString(R.string.ach_credit_match_remaining_amount_invoice));
            this.mboundView11.setLabel(getRoot().getResources().getString(R.string.menu_item_payment));
            this.mboundView12.setLabel(getRoot().getResources().getString(R.string.invoice));
            this.selectUnpaidInvoice.setIcon(com.evmemex.jobs.R.drawable.ic_add_circle_outline_black_24dp);
            this.selectUnpaidInvoice.setLabel(getRoot().getResources().getString(R.string.ach_credit_match_payment_select_invoice));
        }
        // Included bindings run after this binding's own setters, so the values just pushed to
        // them appear in this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(selectedPayment);
        executeBindingsOn(mboundView12);
        executeBindingsOn(selectUnpaidInvoice);
        executeBindingsOn(selectedInvoice);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(checkApplyOverpayment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
