/*
 * Declares the typed handle for a discount editing layout: a DiscountView, a vertical Guideline
 * and three included input bindings for amount, percentage and type, plus the bindable values that
 * feed them. A subclass supplies the setters, which store a value and schedule a rebind, while the
 * getters here only return whatever was last stored.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Discount;
import com.evmemex.datastore.model.Document;
import com.evmemex.widget.DiscountInfo;
import com.evmemex.widget.DiscountView;
import com.evmemex.widget.ItemMappingArrayAdapter;

import java.util.List;

public abstract class WidgetDiscount2Binding extends ViewDataBinding {
    @NonNull
    public final DiscountView discountView;
    @NonNull
    public final Guideline halfScreenVerticalGuideline;
    @NonNull
    public final IncludeInputMoneyBinding inputDiscountAmount;
    @NonNull
    public final IncludeInputQuantityBinding inputDiscountPercentage;
    @NonNull
    public final IncludeInputSpinnerBinding inputDiscountType;
    /**
     * The protected m-prefixed fields hold the latest values passed to the setters and are read
     * when bindings run, so assigning them directly skips the rebind that the setters schedule.
     */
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
     * The caller resolves each view argument and this constructor keeps it as a final public
     * field; _localFieldCount is passed through to ViewDataBinding unchanged.
     */
    protected WidgetDiscount2Binding(Object _bindingComponent, View _root, int _localFieldCount, DiscountView discountView, Guideline halfScreenVerticalGuideline, IncludeInputMoneyBinding inputDiscountAmount, IncludeInputQuantityBinding inputDiscountPercentage, IncludeInputSpinnerBinding inputDiscountType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discountView = discountView;
        this.halfScreenVerticalGuideline = halfScreenVerticalGuideline;
        this.inputDiscountAmount = inputDiscountAmount;
        this.inputDiscountPercentage = inputDiscountPercentage;
        this.inputDiscountType = inputDiscountType;
    }

    /**
     * Setters are abstract so the concrete binding can record which value changed before it
     * rebinds.
     */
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
}
