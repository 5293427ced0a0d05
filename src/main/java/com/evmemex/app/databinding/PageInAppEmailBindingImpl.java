/*
 * Implements the in-app email page binding. Its static tables tell mapBindings which of the 35
 * binding slots hold the included toolbar and which views are found by id, and the constructor
 * casts those slots into the typed fields. State comes in through setVariable or setState, which
 * set a dirty bit and request a rebind. executeBindings later snapshots and clears the bits, reads
 * every value from the state and its payments, and pushes text and visibility into the views. Bit
 * 0x1 means the state changed and 0x2 means a full invalidation; the toolbar binding is
 * invalidated, checked and executed alongside this one.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.document.email.DocumentAvailablePaymentWorkflow;
import com.evmemex.document.email.InAppEmail;
import com.evmemex.invoice2goplus.R;
import com.evmemex.widget.DatabindingKt;

public class PageInAppEmailBindingImpl extends PageInAppEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which includes the toolbar layout whose binding lands in slot 19; 35
        // is the total slot count that mapBindings must also receive.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {19},
            new int[] { R.layout.include_toolbar});
        // Views reached only by id take slots 20 to 34; slots 1 to 18 are the tagged views whose
        // tags the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_to, 20);
        sViewsWithIds.put(R.id.choose_from_contact, 21);
        sViewsWithIds.put(R.id.divider_recipients, 22);
        sViewsWithIds.put(R.id.label_cc, 23);
        sViewsWithIds.put(R.id.divider_cc, 24);
        sViewsWithIds.put(R.id.the_great_barrier_reef, 25);
        sViewsWithIds.put(R.id.label_bcc, 26);
        sViewsWithIds.put(R.id.divider_bcc, 27);
        sViewsWithIds.put(R.id.label_subject, 28);
        sViewsWithIds.put(R.id.divider_subject, 29);
        sViewsWithIds.put(R.id.preview_container, 30);
        sViewsWithIds.put(R.id.pay_button, 31);
        sViewsWithIds.put(R.id.payment_section, 32);
        sViewsWithIds.put(R.id.notify_us_label, 33);
        sViewsWithIds.put(R.id.notify_us_button, 34);
    }
    // views
    @NonNull
    private final IncludeToolbarBinding toolbar;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public PageInAppEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the slot array that the private constructor
        // reads; the count and tables must match the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private PageInAppEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot index, not the parameter position, decides which view lands in each field, e.g.
        // bindings[1] becomes recipientsInput and bindings[5] becomes subject.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (com.evmemex.gemini.interop.MediumEmphasisActionButtonXML) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[12]
            , (com.evmemex.gemini.interop.MediumEmphasisActionButtonXML) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (com.evmemex.gemini.interop.HighEmphasisActionButtonXML) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (android.widget.ImageView) bindings[13]
            );
        // Clears the lookup tag of each view in slots 0 to 18 once it has been found; the
        // id-mapped views in slots 20 to 34 are not touched here.
        this.additionalFields.setTag(null);
        this.amex.setTag(null);
        this.bankTransfer.setTag(null);
        this.bccInput.setTag(null);
        this.body.setTag(null);
        this.ccInput.setTag(null);
        this.companyInfo.setTag(null);
        this.customBrandingLabel.setTag(null);
        this.discover.setTag(null);
        this.documentType.setTag(null);
        this.expandButton.setTag(null);
        this.labelDueAmount.setTag(null);
        this.labelDueDate.setTag(null);
        this.mastercard.setTag(null);
        // Registers the included toolbar binding as a child of this one.
        this.toolbar = (IncludeToolbarBinding) bindings[19];
        setContainedBinding(this.toolbar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paypal.setTag(null);
        this.recipientsInput.setTag(null);
        this.subject.setTag(null);
        this.visa.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills every view, including the fixed
        // logo drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x2 instead of OR-ing it in loses no work, because the 0x3 mask in
        // executeBindings makes a full invalidation cover state changes too.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (245 == variableId) {
            setState((com.evmemex.document.email.InAppEmail.ViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.evmemex.document.email.InAppEmail.ViewState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setState that arrives during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence stateRecipientsString = null;
        java.lang.CharSequence stateBccString = null;
        java.lang.CharSequence stateCcString = null;
        java.lang.CharSequence stateSubject = null;
        java.lang.CharSequence stateMessageBody = null;
        java.lang.CharSequence stateDocumentType = null;
        java.lang.CharSequence stateCompanyName = null;
        boolean stateExpanded = false;
        boolean stateExpandedNot = false;
        DocumentAvailablePaymentWorkflow.AvailablePayment statePayments = null;
        java.lang.CharSequence statePaymentsDisplayedAmount = null;
        java.lang.CharSequence statePaymentsAmountSubtitle = null;
        boolean statePaymentsHasAmex = false;
        boolean statePaymentsHasBankTransfer = false;
        boolean statePaymentsHasDiscover = false;
        boolean statePaymentsHasMasterCard = false;
        boolean statePaymentsHasPaypalPayment = false;
        boolean statePaymentsHasVisa = false;
        // Read once into a local so the whole pass uses a single state even if setState runs
        // concurrently.
        InAppEmail.ViewState state = mState;

        // Example: after only setState, dirtyFlags is 0x1, so this block and the view block below
        // run but the 0x2 logo block is skipped; after invalidateAll it is 0x2 and all three
        // blocks run.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null state every text stays null and every flag false, so the fields are
            // bound empty, additionalFields gets false and expandButton gets true.
            if (state != null) {
                stateRecipientsString = state.getRecipientsString();
                stateExpanded = state.getExpanded();
                stateBccString = state.getBccString();
                statePayments = state.getPayments();
                stateDocumentType = state.getDocumentType();
                stateSubject = state.getSubject();
                stateCcString = state.getCcString();
                stateCompanyName = state.getCompanyName();
                stateMessageBody = state.getMessageBody();
            }
            // the expand button is only shown while the additional fields are collapsed
            stateExpandedNot = !stateExpanded;
            // A state without payments leaves all six icon flags false and both due labels null.
            if (statePayments != null) {
                statePaymentsHasAmex = statePayments.getHasAmex();
                statePaymentsAmountSubtitle = statePayments.getAmountSubtitle();
                statePaymentsDisplayedAmount = statePayments.getDisplayedAmount();
                statePaymentsHasMasterCard = statePayments.getHasMasterCard();
                statePaymentsHasPaypalPayment = statePayments.getHasPaypalPayment();
                statePaymentsHasBankTransfer = statePayments.getHasBankTransfer();
                statePaymentsHasVisa = statePayments.getHasVisa();
                statePaymentsHasDiscover = statePayments.getHasDiscover();
            }
        }

        // Same mask as the block above, so the values computed there are always written out
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            DatabindingKt.visibleOrGone(this.additionalFields, stateExpanded);
            DatabindingKt.visibleOrGone(this.amex, statePaymentsHasAmex);
            DatabindingKt.visibleOrGone(this.bankTransfer, statePaymentsHasBankTransfer);
            // Editable fields get the extra TRUE argument; the read-only labels use the
            // two-argument setText.
            DatabindingKt.setText(this.bccInput, stateBccString, java.lang.Boolean.TRUE);
            DatabindingKt.setText(this.body, stateMessageBody, java.lang.Boolean.TRUE);
            DatabindingKt.setText(this.ccInput, stateCcString, java.lang.Boolean.TRUE);
            DatabindingKt.setText(this.companyInfo, stateCompanyName);
            DatabindingKt.visibleOrGone(this.discover, statePaymentsHasDiscover);
            DatabindingKt.setText(this.documentType, stateDocumentType);
            DatabindingKt.visibleOrGone(this.expandButton, stateExpandedNot);
            DatabindingKt.setText(this.labelDueAmount, statePaymentsDisplayedAmount);
            DatabindingKt.setText(this.labelDueDate, statePaymentsAmountSubtitle);
            DatabindingKt.visibleOrGone(this.mastercard, statePaymentsHasMasterCard);
            DatabindingKt.visibleOrGone(this.paypal, statePaymentsHasPaypalPayment);
            DatabindingKt.setText(this.recipientsInput, stateRecipientsString, java.lang.Boolean.TRUE);
            DatabindingKt.setText(this.subject, stateSubject, java.lang.Boolean.TRUE);
            DatabindingKt.visibleOrGone(this.visa, statePaymentsHasVisa);
        }
        // Only a full invalidation reapplies the fixed logo drawable, since it does not depend on
        // the state.
        if ((dirtyFlags & 0x2L) != 0) {
            DatabindingKt.setTextViewDrawables(this.customBrandingLabel, null, null, null,
                    com.evmemex.jobs.R.drawable.ic_logo_app_colour, null);
        }
        // Runs the toolbar's pending bindings after this binding's own views are updated.
        executeBindingsOn(toolbar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
