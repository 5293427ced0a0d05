/*
 * Declares the view fields and bound variables of a shipping-details edit page. The views are two
 * included spinner-like bindings, an included money input and three text fields; the variables are
 * document settings, a shipping date string and shipping details. The constructor only stores the
 * views it receives. Setting the variables is left abstract so the implementing class can mark
 * them dirty and schedule a rebind, while the getters here return whatever was last stored.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PageEditShippingDetailsBinding extends ViewDataBinding {
    @NonNull
    public final IncludeInputMoneyBinding amount;
    @NonNull
    public final IncludeInputFakeSpinnerBinding date;
    @NonNull
    public final com.evmemex.rebar.ui.components.textfield.TextField
            fob;
    @NonNull
    public final com.evmemex.rebar.ui.components.textfield.TextField
            shipVia;
    @NonNull
    public final IncludeInputFakeSpinnerBinding shippingAddress;
    @NonNull
    public final com.evmemex.rebar.ui.components.textfield.TextField
            tracking;
    /**
     * Written by the implementing setters and read back by the getters below and by the binding
     * pass. Each may be null.
     */
    protected com.evmemex.datastore.model.DocumentPresetSettings mDocumentSettings;
    protected java.lang.String mShippingDate;
    protected com.evmemex.datastore.model.Document.Content.ShippingDetails mShippingDetails;

    protected PageEditShippingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeInputMoneyBinding amount
        , IncludeInputFakeSpinnerBinding date
        , com.evmemex.rebar.ui.components.textfield.TextField fob
        , com.evmemex.rebar.ui.components.textfield.TextField shipVia
        , IncludeInputFakeSpinnerBinding shippingAddress
        , com.evmemex.rebar.ui.components.textfield.TextField tracking
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.date = date;
        this.fob = fob;
        this.shipVia = shipVia;
        this.shippingAddress = shippingAddress;
        this.tracking = tracking;
    }
    /**
     * An implementation must store the value in the matching field, or the getter below will
     * return a stale value.
     */
    public abstract void setDocumentSettings(@Nullable com.evmemex.datastore.model.DocumentPresetSettings DocumentSettings);
    public abstract void setShippingDate(@Nullable java.lang.String ShippingDate);
    public abstract void setShippingDetails(@Nullable com.evmemex.datastore.model.Document.Content.ShippingDetails ShippingDetails);

    @Nullable
    public com.evmemex.datastore.model.DocumentPresetSettings getDocumentSettings() {
        return mDocumentSettings;
    }

    @Nullable
    public java.lang.String getShippingDate() {
        return mShippingDate;
    }

    @Nullable
    public com.evmemex.datastore.model.Document.Content.ShippingDetails getShippingDetails() {
        return mShippingDetails;
    }
}
