/*
 * Binds the card row layout: a LinearLayout root and four ImageViews, one per card brand, none of
 * them found by id. setAvailableCards stores the list, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then checks the list for MASTERCARD, VISA, AMEX and DISCOVER and passes each
 * result to visibleOrGone for the matching image. A null list, or a list without a given brand,
 * passes false for that brand's image.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the logo of each card brand in availableCards.
 */
public class IncludeCardsRowBindingImpl extends IncludeCardsRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public IncludeCardsRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the root and the four images. sViewsWithIds is null, so the images are
        // found through their layout tags rather than by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IncludeCardsRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind, separate from bit 0x1, which setAvailableCards uses.
            // The mask 0x3 in executeBindings reacts to either bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 405 is the same id passed to notifyPropertyChanged below. Any other id returns false, so
        // the caller knows this layout has no such variable.
        if (405 == variableId) {
            setAvailableCards((java.util.List<com.evmemex.datastore.model.CompanySettings.Payments.Card>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAvailableCards(@Nullable java.util.List<com.evmemex.datastore.model.CompanySettings.Payments.Card> AvailableCards) {
        this.mAvailableCards = AvailableCards;
        synchronized(this) {
            // Sets the bit under the lock so it merges correctly with flags that invalidateAll or
            // executeBindings may change on another thread.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the property with id 405 changed; the views
        // themselves are rebound later.
        notifyPropertyChanged(405);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.evmemex.datastore.model.CompanySettings.Payments.Card> availableCards = mAvailableCards;
        // Example: after setAvailableCards([VISA, AMEX]) the flags are 0x1, so this block runs.
        // mboundView2 and mboundView3 get true, while mboundView1 and mboundView4 get false. Each
        // contains call scans the list, so every bind makes four scans.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.mboundView1, availableCards != null && availableCards.contains(com.evmemex.datastore.model.CompanySettings.Payments.Card.MASTERCARD));
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.mboundView2, availableCards != null && availableCards.contains(com.evmemex.datastore.model.CompanySettings.Payments.Card.VISA));
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.mboundView3, availableCards != null && availableCards.contains(com.evmemex.datastore.model.CompanySettings.Payments.Card.AMEX));
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.mboundView4, availableCards != null && availableCards.contains(com.evmemex.datastore.model.CompanySettings.Payments.Card.DISCOVER));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): availableCards
        flag 1 (0x2L): null
    flag mapping end*/
}
