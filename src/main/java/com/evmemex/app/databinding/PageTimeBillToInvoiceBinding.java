/*
 * Declares the base binding for the page that bills tracked time to an invoice. It holds the five
 * included input bindings, the toolbar and the total label as final fields, all set once by the
 * constructor. It also holds three bindable variables: the view state, the bill-type mapping
 * function and the bill-type list. Getters return the stored fields directly. Setters are abstract
 * so that the generated implementation can record a dirty bit and schedule a rebind whenever one
 * changes.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.trackedtime.TimeBillToInvoice;
import com.evmemex.widget.ItemMappingArrayAdapter;

import java.util.List;

public abstract class PageTimeBillToInvoiceBinding extends ViewDataBinding {
    @NonNull
    public final IncludeInputCheckboxWithTextBinding checkboxDatetime;
    @NonNull
    public final IncludeInputCheckboxWithTextBinding checkboxNotes;
    @NonNull
    public final IncludeInputQuantityBinding inputQuantity;
    @NonNull
    public final IncludeInputMoneyBinding inputRate;
    @NonNull
    public final IncludeInputSpinnerBinding inputType;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView totalLabel;
    /**
     * Written only by the subclass setters, which then notify listeners under this property's id.
     */
    @Bindable
    protected TimeBillToInvoice.ViewState mViewState;
    @Bindable
    protected ItemMappingArrayAdapter.Mapping mBillTypeMappingFunction;
    /**
     * A raw List, so the element type is not checked here. It is passed as is to the spinner's
     * data set.
     */
    @Bindable
    protected List mBillTypeList;
    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
     */
    protected PageTimeBillToInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeInputCheckboxWithTextBinding checkboxDatetime, IncludeInputCheckboxWithTextBinding checkboxNotes
        , IncludeInputQuantityBinding inputQuantity, IncludeInputMoneyBinding inputRate
        , IncludeInputSpinnerBinding inputType, Toolbar toolbar
        , TextView totalLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxDatetime = checkboxDatetime;
        this.checkboxNotes = checkboxNotes;
        this.inputQuantity = inputQuantity;
        this.inputRate = inputRate;
        this.inputType = inputType;
        this.toolbar = toolbar;
        this.totalLabel = totalLabel;
    }
    /**
     * Implementations must store the value before requesting a rebind, because executeBindings
     * reads the field.
     */
    public abstract void setViewState(@Nullable TimeBillToInvoice.ViewState viewState);

    @Nullable
    public TimeBillToInvoice.ViewState getViewState() {
        return mViewState;
    }
    public abstract void setBillTypeMappingFunction(@Nullable ItemMappingArrayAdapter.Mapping billTypeMappingFunction);

    @Nullable
    public ItemMappingArrayAdapter.Mapping getBillTypeMappingFunction() {
        return mBillTypeMappingFunction;
    }
    public abstract void setBillTypeList(@Nullable List billTypeList);

    @Nullable
    public List getBillTypeList() {
        return mBillTypeList;
    }
}
