/*
 * Declares the spinner input's bindable state (a data list, a hint, an item-mapping function and a
 * selected value) and keeps a reference to the I2GSpinner view passed in by the subclass.
 * Subclasses implement the four setters.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeInputSpinnerBinding extends ViewDataBinding {
    @NonNull
    public final com.evmemex.widget.I2GSpinner spinner;
    /**
     * A raw List leaves the element type open. IncludeInputSpinnerBindingImpl hands it to the
     * adapter together with mValue and mItemMappingFunc.
     */
    @Bindable
    protected java.util.List mDataSet;
    @Bindable
    protected String mHint;
    @Bindable
    protected com.evmemex.widget.ItemMappingArrayAdapter.Mapping mItemMappingFunc;
    @Bindable
    protected Object mValue;

    protected IncludeInputSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evmemex.widget.I2GSpinner spinner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
    }
    public abstract void setDataSet(@Nullable java.util.List DataSet);
    public abstract void setHint(@Nullable String Hint);
    public abstract void setItemMappingFunc(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping ItemMappingFunc);
    public abstract void setValue(@Nullable Object Value);
}
