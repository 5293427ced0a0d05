/*
 * Declares what the client editing page binds: its views, including two included sub-bindings for
 * the billing address and the payment reminders row, and one value, a ViewState. A subclass passes
 * the views to the constructor and implements setViewState to store the state and refresh the
 * views from it. getViewState lets callers read the stored state back.
 */
package com.evmemex.app.databinding;

import androidx.annotation.Nullable;
import com.evmemex.document.EditDocumentClient.ViewState;

public abstract class PageEditDocumentClientBinding extends androidx.databinding.ViewDataBinding {
    protected ViewState mViewState;
    public final IncludeInputFakeSpinnerBinding billingAddress;
    public final com.evmemex.rebar.ui.components.textfield.TextField billingName;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final com.evmemex.widget.MultiTextInputView emails;
    public final com.evmemex.rebar.ui.components.textfield.TextField mobile;
    public final IncludeTappableToggleRowBinding paymentReminders;
    public final com.evmemex.rebar.ui.components.textfield.TextField phone;
    protected PageEditDocumentClientBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , IncludeInputFakeSpinnerBinding billingAddress
        , com.evmemex.rebar.ui.components.textfield.TextField billingName
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , com.evmemex.widget.MultiTextInputView emails
        , com.evmemex.rebar.ui.components.textfield.TextField mobile
        , IncludeTappableToggleRowBinding paymentReminders
        , com.evmemex.rebar.ui.components.textfield.TextField phone
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.billingAddress = billingAddress;
        this.billingName = billingName;
        this.coordinator = coordinator;
        this.emails = emails;
        this.mobile = mobile;
        this.paymentReminders = paymentReminders;
        this.phone = phone;
    }
    /**
     * The implementation stores the value in mViewState, which getViewState returns; it is null
     * until the first call.
     */
    public abstract void setViewState(ViewState viewState);

    @Nullable
    public ViewState getViewState() {
        return mViewState;
    }
}
