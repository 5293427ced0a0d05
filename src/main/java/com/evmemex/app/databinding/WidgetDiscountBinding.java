/*
 * Declares the typed handle for a discount row layout: a DiscountView, the same three included
 * inputs for amount, percentage and type, and an add label and a remove icon. Its bindable values
 * match the discount editor's, with an added inline flag. The setters are abstract and left to a
 * subclass, and the getters return the last stored value.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Discount;
import com.evmemex.datastore.model.Document;
import com.evmemex.widget.DiscountInfo;
import com.evmemex.widget.DiscountView;
import com.evmemex.widget.ItemMappingArrayAdapter;

import java.util.List;

public abstract class WidgetDiscountBinding extends ViewDataBinding {
    /**
     * addDiscount and removeDiscount carry no bindable value in this class; callers reach them
     * through these final fields.
     */
    @NonNull
    public final TextView addDiscount;
    @NonNull
    public final DiscountView discountView;
    @NonNull
    public final IncludeInputMoneyBinding inputDiscountAmount;
    @NonNull
    public final IncludeInputQuantityBinding inputDiscountPercentage;
    @NonNull
    public final IncludeInputSpinnerBinding inputDiscountType;
    @NonNull
    public final ImageView removeDiscount;
    @Bindable
    protected DiscountInfo mDiscountInfo;
    @Bindable
    protected Discount.DiscountType mDiscountType;
    @Bindable
    protected ItemMappingArrayAdapter.Mapping mDiscountTypeMappingFunc;
    @Bindable
    protected List mDiscountTypes;
    @Bindable
    protected Document mDocument;
    @Bindable
    protected String mHint;
    /**
     * Unlike the other bindable fields, mIsInline is a primitive, so it reads false until
     * setIsInline is called.
     */
    @Bindable
    protected boolean mIsInline;

    /**
     * Stores each view argument as given; _localFieldCount goes straight to ViewDataBinding.
     */
    protected WidgetDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addDiscount, DiscountView discountView, IncludeInputMoneyBinding inputDiscountAmount, IncludeInputQuantityBinding inputDiscountPercentage, IncludeInputSpinnerBinding inputDiscountType, ImageView removeDiscount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDiscount = addDiscount;
        this.discountView = discountView;
        this.inputDiscountAmount = inputDiscountAmount;
        this.inputDiscountPercentage = inputDiscountPercentage;
        this.inputDiscountType = inputDiscountType;
        this.removeDiscount = removeDiscount;
    }

    public abstract void setDiscountInfo(@Nullable DiscountInfo discountInfo);

    @Nullable
    public Document getDocument() {
        return this.mDocument;
    }

    public abstract void setDiscountType(@Nullable Discount.DiscountType discountType);

    public abstract void setDocument(@Nullable Document document);

    @Nullable
    public Discount.DiscountType getDiscountType() {
        return this.mDiscountType;
    }

    public abstract void setHint(@Nullable String hint);

    /**
     * Returns the stored flag without forcing pending bindings to run.
     */
    public boolean getIsInline() {
        return this.mIsInline;
    }

    public abstract void setIsInline(boolean isInline);
}
