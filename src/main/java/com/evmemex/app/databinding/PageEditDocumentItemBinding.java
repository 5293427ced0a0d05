/*
 * Holds the views and bound variables of the item-editing page. The constructor receives each view
 * or included binding already resolved and stores it in a public final field. Currency, unit type
 * and view state sit in protected fields that subclasses fill in and that callers read back
 * through the getters.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so a subclass supplies the setters and the binding logic; this class only keeps the
 * references.
 */
public abstract class PageEditDocumentItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentWrapper;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline halfScreenVerticalGuideline;
    /**
     * Item name, description and product code all use the same autocomplete include type and
     * differ only in the field they are stored in.
     */
    @NonNull
    public final com.evmemex.app.databinding.IncludeInputTextAutocompleteBinding inputDescription;
    /**
     * Discount and markup share the WidgetDiscount2Binding include type.
     */
    @NonNull
    public final WidgetDiscount2Binding inputDiscount;
    @NonNull
    public final com.evmemex.app.databinding.IncludeInputTextAutocompleteBinding inputItemName;
    @NonNull
    public final WidgetDiscount2Binding inputMarkup;
    @NonNull
    public final IncludeInputTextAutocompleteBinding inputProductCode;
    /**
     * Two quantity layouts are kept: one with price, and one with rate and amount.
     */
    @NonNull
    public final IncludeEditDocumentItemQuantityPriceBinding inputQuantityPrice;
    @NonNull
    public final IncludeEditDocumentItemQuantityRateAmountBinding inputQuantityRateAmount;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView inputTaxes;
    @NonNull
    public final com.evmemex.app.databinding.IncludeUnitTypeBinding inputUnitItemType;
    /**
     * moreOptions and search share the tappable row include type.
     */
    @NonNull
    public final IncludeTappableItemRowBinding moreOptions;
    @NonNull
    public final com.evmemex.app.databinding.IncludeTappableItemRowBinding search;
    /**
     * These stay null until a subclass setter assigns them.
     */
    protected java.util.Currency mCurrencyCode;
    protected com.evmemex.datastore.model.UnitType mUnitType;
    protected com.evmemex.document.item.EditItemViewState mViewState;

    /**
     * Each view argument is stored unchanged in the field of the same name; the caller resolves
     * them before construction.
     */
    protected PageEditDocumentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout contentWrapper
        , androidx.constraintlayout.widget.Guideline halfScreenVerticalGuideline
        , com.evmemex.app.databinding.IncludeInputTextAutocompleteBinding inputDescription
        , WidgetDiscount2Binding inputDiscount
        , com.evmemex.app.databinding.IncludeInputTextAutocompleteBinding inputItemName
        , WidgetDiscount2Binding inputMarkup
        , IncludeInputTextAutocompleteBinding inputProductCode
        , IncludeEditDocumentItemQuantityPriceBinding inputQuantityPrice
        , IncludeEditDocumentItemQuantityRateAmountBinding inputQuantityRateAmount
        , androidx.recyclerview.widget.RecyclerView inputTaxes
        , com.evmemex.app.databinding.IncludeUnitTypeBinding inputUnitItemType
        , IncludeTappableItemRowBinding moreOptions
        , com.evmemex.app.databinding.IncludeTappableItemRowBinding search
    ) {
        // The count of observed local fields is passed on to the superclass, which sizes its field
        // tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentWrapper = contentWrapper;
        this.halfScreenVerticalGuideline = halfScreenVerticalGuideline;
        this.inputDescription = inputDescription;
        this.inputDiscount = inputDiscount;
        this.inputItemName = inputItemName;
        this.inputMarkup = inputMarkup;
        this.inputProductCode = inputProductCode;
        this.inputQuantityPrice = inputQuantityPrice;
        this.inputQuantityRateAmount = inputQuantityRateAmount;
        this.inputTaxes = inputTaxes;
        this.inputUnitItemType = inputUnitItemType;
        this.moreOptions = moreOptions;
        this.search = search;
    }



    /**
     * Setters are abstract, so each subclass decides which views a new value marks for rebinding.
     */
    public abstract void setCurrencyCode(@Nullable java.util.Currency CurrencyCode);

    public abstract void setViewState(@Nullable com.evmemex.document.item.EditItemViewState ViewState);

    /**
     * Returns whatever was last stored, or null if nothing has been set.
     */
    @Nullable
    public java.util.Currency getCurrencyCode() {
        return mCurrencyCode;
    }

    @Nullable
    public com.evmemex.datastore.model.UnitType getUnitType() {
        return mUnitType;
    }

    @Nullable
    public com.evmemex.document.item.EditItemViewState getViewState() {
        return mViewState;
    }
}
