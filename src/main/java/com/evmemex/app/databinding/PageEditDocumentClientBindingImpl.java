/*
 * Binds a ViewState to the client editing form and drives three included bindings: a toolbar, the
 * billing address spinner and the payment reminders row. setViewState stores the state, ORs in bit
 * 0x4 and requests a rebind. executeBindings then copies the billing address, name, mobile and
 * phone into their fields and sets the reminders row's visibility and enabled state. Fixed hints,
 * labels and validators are applied only on an invalidate-all pass. Each pass ends by running the
 * three included bindings, and invalidateAll and hasPendingBindings reach into them as well.
 */
package com.evmemex.app.databinding;

import com.evmemex.document.EditDocumentClient.ViewState;
import com.evmemex.invoice2goplus.R;

public class PageEditDocumentClientBindingImpl extends PageEditDocumentClientBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots. Layout index 0, the root, includes the toolbar into slot
        // 5. Index 1, mboundView1, includes the spinner and the toggle row into slots 6 and 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar_temp_rebar"},
            new int[] {5},
            new int[] {R.layout.include_toolbar_temp_rebar});
        sIncludes.setIncludes(1, 
            new String[] {"include_input_fake_spinner", "include_tappable_toggle_row"},
            new int[] {6, 7},
            new int[] {R.layout.include_input_fake_spinner,
                R.layout.include_tappable_toggle_row});
        sViewsWithIds = new android.util.SparseIntArray();
        // The emails view has no bound expression here and is found by id into slot 8.
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.emails, 8);
    }
    // views
    private final IncludeToolbarTempRebarBinding mboundView0;
    /**
     * The ConstraintLayout in slot 1, which holds the two includes placed in slots 6 and 7.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public PageEditDocumentClientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PageEditDocumentClientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (IncludeInputFakeSpinnerBinding) bindings[6]
            , (com.evmemex.rebar.ui.components.textfield.TextField) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.evmemex.widget.MultiTextInputView) bindings[8]
            , (com.evmemex.rebar.ui.components.textfield.TextField) bindings[3]
            , (IncludeTappableToggleRowBinding) bindings[7]
            , (com.evmemex.rebar.ui.components.textfield.TextField) bindings[4]
            );
        // Included bindings are registered with setContainedBinding rather than having their tags
        // cleared like the plain views.
        setContainedBinding(this.billingAddress);
        this.billingName.setTag(null);
        this.coordinator.setTag(null);
        this.mboundView0 = (com.evmemex.app.databinding.IncludeToolbarTempRebarBinding) bindings[5];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mobile.setTag(null);
        setContainedBinding(this.paymentReminders);
        this.phone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, and every mask tested in executeBindings includes
                // it.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full refresh of the page also redoes the toolbar,
        // spinner and row bindings.
        mboundView0.invalidateAll();
        billingAddress.invalidateAll();
        paymentReminders.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page counts as pending while any included binding is pending, even when it has no
        // bits of its own set.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (billingAddress.hasPendingBindings()) {
            return true;
        }
        if (paymentReminders.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 291 is the viewState variable id; any other id returns false and changes nothing.
        if (291 == variableId) { // viewState
            setViewState((ViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(ViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(291);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewState viewState = mViewState;
        boolean paymentRemindersAvailable = false;
        java.lang.String viewStateBillingAddress = null;
        boolean paymentRemindersEnabled = false;
        int paymentRemindersVISIBLEGONE = 0;

        // Mask 0xc covers a new viewState or invalidate-all. With a null viewState the three
        // locals keep their defaults, so the row is hidden and disabled and the address is set to
        // null.
        if ((dirtyFlags & 0xcL) != 0) {


                if (viewState != null) {
                    // read viewState.getPaymentRemindersEnabled()
                    paymentRemindersEnabled = viewState.getPaymentRemindersEnabled();
                    // read viewState.getPaymentRemindersAvailable()
                    paymentRemindersAvailable = viewState.getPaymentRemindersAvailable();
                    // read viewState.getBillingAddress()
                    viewStateBillingAddress = viewState.getBillingAddress();
                }
            if((dirtyFlags & 0xcL) != 0) {
                // The branch bits 0x20 and 0x10 go only into the local copy. The visibility below
                // is computed straight from paymentRemindersAvailable.
                if(paymentRemindersAvailable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read paymentRemindersAvailable ? View.VISIBLE : View.GONE
                paymentRemindersVISIBLEGONE = ((paymentRemindersAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only on invalidate-all, that is the first pass or after invalidateAll(). Applies
        // the constant hint, validators and row labels, which setViewState alone does not apply
        // again.
        if ((dirtyFlags & 0x8L) != 0) {

            // The string resources are read through the root view's resources.
            this.billingAddress.setHint(getRoot().getResources().getString(R.string.client_field_billing_address));
            com.evmemex.widget.DatabindingKt.setValidator(this.billingName, com.evmemex.validation.EditTextValidator.CLIENT_NAME);
            com.evmemex.widget.DatabindingKt.setValidator(this.mobile, com.evmemex.validation.EditTextValidator.PHONE_NUMBER);
            this.paymentReminders.setHasBottomDivider(true);
            this.paymentReminders.setHasInfo(false);
            this.paymentReminders.setHasTopDivider(true);
            this.paymentReminders.setSubtitle(getRoot().getResources().getString(R.string.client_payment_reminders_subtitle));
            this.paymentReminders.setTitle(getRoot().getResources().getString(R.string.client_payment_reminders_title));
            com.evmemex.widget.DatabindingKt.setValidator(this.phone, com.evmemex.validation.EditTextValidator.PHONE_NUMBER);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Set on the included binding before it is executed at the end of this method, so the
            // change is bound in the same pass.
            this.billingAddress.setText(viewStateBillingAddress);
            // The name, mobile and phone boxes show the state's values too (a text already shown is not set again).
            this.billingName.onData(new com.evmemex.rebar.ui.components.textfield.TextFieldData(viewState != null ? viewState.getBillingName() : null, null, null, null));
            this.mobile.onData(new com.evmemex.rebar.ui.components.textfield.TextFieldData(viewState != null ? viewState.getMobile() : null, null, null, null));
            this.phone.onData(new com.evmemex.rebar.ui.components.textfield.TextFieldData(viewState != null ? viewState.getPhone() : null, null, null, null));
            // Example: paymentRemindersAvailable false gives View.GONE and hides the whole row,
            // while setEnabled still receives paymentRemindersEnabled.
            this.paymentReminders.getRoot().setVisibility(paymentRemindersVISIBLEGONE);
            this.paymentReminders.setEnabled(paymentRemindersEnabled);
        }
        // The three includes are executed on every pass, even when none of this binding's bits
        // were set, after this binding has pushed its values into them.
        com.evmemex.app.databinding.IncludeToolbarTempRebarBinding temp = mboundView0;
        executeBindingsOn(temp);
        com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding temp2 = billingAddress;
        executeBindingsOn(temp2);
        com.evmemex.app.databinding.IncludeTappableToggleRowBinding temp3 = paymentReminders;
        executeBindingsOn(temp3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): viewState
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): viewState.getPaymentRemindersAvailable() ? null : View.GONE
        flag 5 (0x20L): viewState.getPaymentRemindersAvailable() ? View.VISIBLE : null
      flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no field change as causing a rebind.
        return false;
    }
}
