/*
 * Holds references to the views of a tax editing page, together with the bound tax. The views are
 * the name box, the inclusive and default check boxes, the rates and accumulative lists with their
 * container, and the add-rate button. The constructor only stores the views it is given. The tax
 * field is written by the implementing class's setter and read during its binding pass.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PageEditTaxBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView accumulativeList;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addRate;
    @NonNull
    public final com.evmemex.widget.I2GCheckBox inclusive;
    @NonNull
    public final com.evmemex.widget.I2GCheckBox isDefault;
    @NonNull
    public final android.widget.LinearLayout listsContainer;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText name;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView ratesList;
    /**
     * May be null; the binding pass then leaves the name null and both check boxes unchecked.
     */
    protected com.evmemex.datastore.model.Tax mTax;

    protected PageEditTaxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView accumulativeList
        , com.google.android.material.floatingactionbutton.FloatingActionButton addRate
        , com.evmemex.widget.I2GCheckBox inclusive
        , com.evmemex.widget.I2GCheckBox isDefault
        , android.widget.LinearLayout listsContainer
        , com.google.android.material.textfield.TextInputEditText name
        , androidx.recyclerview.widget.RecyclerView ratesList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accumulativeList = accumulativeList;
        this.addRate = addRate;
        this.inclusive = inclusive;
        this.isDefault = isDefault;
        this.listsContainer = listsContainer;
        this.name = name;
        this.ratesList = ratesList;
    }
}
