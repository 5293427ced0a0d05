/*
 * Declares the abstract binding for a discount editor used with a document: six public view
 * references plus eight bindable values (discount info and type, the type list, hint, type-mapping
 * function, document, inline flag and label). Subclasses implement the setters. Getters are
 * provided only for the discount type, the document and the inline flag. Here the amount,
 * percentage and type inputs are typed directly as MoneyEditText, QuantityEditText and I2GSpinner
 * rather than as included bindings.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetDiscountForDocumentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView addDiscount;
    @NonNull
    public final com.evmemex.widget.DiscountView discountView;
    @NonNull
    public final com.evmemex.widget.MoneyEditText inputDiscountAmount;
    @NonNull
    public final com.evmemex.widget.QuantityEditText inputDiscountPercentage;
    @NonNull
    public final com.evmemex.widget.I2GSpinner inputDiscountType;
    @NonNull
    public final android.widget.ImageView removeDiscount;
    /**
     * The bindable fields are protected so that the implementing subclass can store into them from
     * its setters and read them when binding.
     */
    @Bindable
    protected com.evmemex.widget.DiscountInfo mDiscountInfo;
    @Bindable
    protected com.evmemex.datastore.model.Discount.DiscountType mDiscountType;
    @Bindable
    protected java.util.List<com.evmemex.datastore.model.Discount.DiscountType> mDiscountTypes;
    @Bindable
    protected java.lang.String mHint;
    @Bindable
    protected com.evmemex.widget.ItemMappingArrayAdapter.Mapping<com.evmemex.datastore.model.Discount.DiscountType> mDiscountTypeMappingFunc;
    @Bindable
    protected com.evmemex.datastore.model.Document mDocument;
    @Bindable
    protected boolean mIsInline;
    /**
     * The label is settable through setLabel but has no getter here.
     */
    @Bindable
    protected java.lang.CharSequence mLabel;

    /**
     * Stores the views that the subclass has already located. localFieldCount is passed through
     * unchanged to ViewDataBinding.
     */
    protected WidgetDiscountForDocumentBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView addDiscount
        , com.evmemex.widget.DiscountView discountView
        , com.evmemex.widget.MoneyEditText inputDiscountAmount
        , com.evmemex.widget.QuantityEditText inputDiscountPercentage
        , com.evmemex.widget.I2GSpinner inputDiscountType
        , android.widget.ImageView removeDiscount
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addDiscount = addDiscount;
        this.discountView = discountView;
        this.inputDiscountAmount = inputDiscountAmount;
        this.inputDiscountPercentage = inputDiscountPercentage;
        this.inputDiscountType = inputDiscountType;
        this.removeDiscount = removeDiscount;
    }
    public abstract void setDiscountInfo(@Nullable com.evmemex.widget.DiscountInfo discountInfo);
    public abstract void setDiscountType(@Nullable com.evmemex.datastore.model.Discount.DiscountType discountType);
    /**
     * Returns the last value stored by the subclass setter, or null if none has been set.
     */
    @Nullable
    public com.evmemex.datastore.model.Discount.DiscountType getDiscountType() {
        return mDiscountType;
    }
    public abstract void setHint(@Nullable java.lang.String hint);
    public abstract void setDocument(@Nullable com.evmemex.datastore.model.Document document);
    @Nullable
    public com.evmemex.datastore.model.Document getDocument() {
        return mDocument;
    }
    public abstract void setIsInline(boolean isInline);
    /**
     * Returns false until setIsInline stores true, since a boolean field defaults to false.
     */
    public boolean getIsInline() {
        return mIsInline;
    }
    public abstract void setLabel(@Nullable java.lang.CharSequence label);
}
