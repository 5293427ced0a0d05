/*
 * Declares the bindable state and view handles of a form for a deposit or payment on a document.
 * The state covers an amount or percentage, a type chosen from a spinner data set, a due date, a
 * deposit toggle with its text and visibility, a locale and the document itself. These eleven
 * values sit in protected fields that the concrete subclass writes through its setters. The eight
 * views or included bindings are fixed at construction. Getters return the fields as stored, and
 * all rebinding logic lives in the subclass.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PageEditDocumentPaymentRequestBinding extends ViewDataBinding {
    @Bindable
    protected java.lang.Long mAmountValue;
    @Bindable
    protected boolean mDepositToggleState;
    @Bindable
    protected java.lang.CharSequence mDepositToggleText;
    @Bindable
    protected boolean mDepositToggleVisible;
    @Bindable
    protected com.evmemex.datastore.model.Document mDocument;
    @Bindable
    protected java.util.Date mDueDateValue;
    @Bindable
    protected java.util.Locale mLocale;
    @Bindable
    protected java.lang.Double mPercentageValue;
    @Bindable
    protected java.util.List mTypeSpinnerDataSet;
    @Bindable
    protected com.evmemex.widget.ItemMappingArrayAdapter.Mapping mTypeSpinnerItemMappingFunc;
    @Bindable
    protected com.evmemex.datastore.model.Document.Content.Deposit.Type mTypeValue;
    /**
     * Included layouts appear as their own binding types and plain views as widgets; all eight are
     * final and assigned once in the constructor.
     */
    @NonNull
    public final com.evmemex.app.databinding.IncludeInputSwitchWithDescriptionBinding depositToggle;
    @NonNull
    public final android.widget.TextView errorMessage;
    @NonNull
    public final android.widget.TextView inputCancelRequest;
    @NonNull
    public final com.evmemex.app.databinding.IncludeInputFakeSpinnerHalfWidthBinding inputDueDate;
    @NonNull
    public final com.evmemex.app.databinding.IncludeInputMoneyBinding inputFixed;
    @NonNull
    public final com.evmemex.app.databinding.IncludeInputQuantityBinding inputPercentage;
    @NonNull
    public final com.evmemex.app.databinding.IncludeInputSpinnerBinding inputType;
    @NonNull
    public final com.evmemex.rebar.ui.components.cells.DefaultStackedCell paymentMethods;

    /**
     * Passes the local field count to the base class and stores each view in its field. Callers
     * must pass the views in this parameter order, since several share a type.
     */
    protected PageEditDocumentPaymentRequestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evmemex.app.databinding.IncludeInputSwitchWithDescriptionBinding depositToggle
        , android.widget.TextView errorMessage
        , android.widget.TextView inputCancelRequest
        , com.evmemex.app.databinding.IncludeInputFakeSpinnerHalfWidthBinding inputDueDate
        , com.evmemex.app.databinding.IncludeInputMoneyBinding inputFixed
        , com.evmemex.app.databinding.IncludeInputQuantityBinding inputPercentage
        , com.evmemex.app.databinding.IncludeInputSpinnerBinding inputType
        , com.evmemex.rebar.ui.components.cells.DefaultStackedCell paymentMethods
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.depositToggle = depositToggle;
        this.errorMessage = errorMessage;
        this.inputCancelRequest = inputCancelRequest;
        this.inputDueDate = inputDueDate;
        this.inputFixed = inputFixed;
        this.inputPercentage = inputPercentage;
        this.inputType = inputType;
        this.paymentMethods = paymentMethods;
    }
    /**
     * Setters are abstract, so the subclass decides how each value is stored and which views it
     * rebinds.
     */
    public abstract void setAmountValue(@Nullable java.lang.Long AmountValue);
    public abstract void setDepositToggleState(boolean DepositToggleState);
    public abstract void setDepositToggleText(@Nullable java.lang.CharSequence DepositToggleText);
    public abstract void setDepositToggleVisible(boolean DepositToggleVisible);
    public abstract void setDocument(@Nullable com.evmemex.datastore.model.Document Document);
    public abstract void setDueDateValue(@Nullable java.util.Date DueDateValue);
    public abstract void setLocale(@Nullable java.util.Locale Locale);
    public abstract void setPercentageValue(@Nullable java.lang.Double PercentageValue);
    public abstract void setTypeSpinnerDataSet(@Nullable java.util.List TypeSpinnerDataSet);
    public abstract void setTypeSpinnerItemMappingFunc(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping TypeSpinnerItemMappingFunc);
    public abstract void setTypeValue(@Nullable com.evmemex.datastore.model.Document.Content.Deposit.Type TypeValue);
    /**
     * Getters read the fields directly with no binding work, so they return whatever the subclass
     * last stored.
     */
    @Nullable
    public com.evmemex.datastore.model.Document getDocument() {
        return mDocument;
    }

    @Nullable
    public java.util.Date getDueDateValue() {
        return mDueDateValue;
    }

    @Nullable
    public java.lang.Long getAmountValue() {
        return mAmountValue;
    }

    /**
     * Primitive, so it reads false until a value is stored.
     */
    public boolean getDepositToggleState() {
        return mDepositToggleState;
    }

    @Nullable
    public java.lang.CharSequence getDepositToggleText() {
        return mDepositToggleText;
    }

    public boolean getDepositToggleVisible() {
        return mDepositToggleVisible;
    }

    @Nullable
    public java.util.Locale getLocale() {
        return mLocale;
    }

    @Nullable
    public java.lang.Double getPercentageValue() {
        return mPercentageValue;
    }

    @Nullable
    public java.util.List getTypeSpinnerDataSet() {
        return mTypeSpinnerDataSet;
    }

    @Nullable
    public com.evmemex.widget.ItemMappingArrayAdapter.Mapping getTypeSpinnerItemMappingFunc() {
        return mTypeSpinnerItemMappingFunc;
    }

    /**
     * Null until a type is stored; after that it returns the last value set.
     */
    @Nullable
    public com.evmemex.datastore.model.Document.Content.Deposit.Type getTypeValue() {
        return mTypeValue;
    }
}
