package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Gives access to the row's payment-method error cell, which is the root of the layout.
 */
public abstract class ListItemSettingPaymentMethodErrorBinding extends ViewDataBinding {
    /**
     * Bound to slot 0 by the implementation.
     */
    @NonNull
    public final com.evmemex.rebar.ui.widgets.payments.PaymentMethodErrorCell cell;

    protected ListItemSettingPaymentMethodErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evmemex.rebar.ui.widgets.payments.PaymentMethodErrorCell cell
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cell = cell;
    }
}
