/*
 * Binds an edit-item view state and a currency into two included input layouts, a quantity input
 * and a money input, inside a root LinearLayout. Each setter stores its value, sets a dirty bit
 * (0x4 currency, 0x8 view state) and requests a rebind, while invalidateAll sets 0x10.
 * executeBindings then reads and clears the bits under the lock, pushes only the affected values
 * into the child bindings and finally runs the children's own pending bindings.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class IncludeEditDocumentItemQuantityRateAmountBindingImpl extends IncludeEditDocumentItemQuantityRateAmountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layouts are included under the view at index 0: the quantity layout fills slot 1 and
        // the money layout slot 2 of the three-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_input_quantity", "include_input_money"},
            new int[] {1, 2},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_input_quantity,
                com.evmemex.invoice2goplus.R.layout.include_input_money});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeEditDocumentItemQuantityRateAmountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns three slots: the root layout at 0 and the two
        // included bindings at 1 and 2, so the casts in the next constructor must follow the order
        // in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeEditDocumentItemQuantityRateAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.evmemex.app.databinding.IncludeInputQuantityBinding) bindings[1]
            , (com.evmemex.app.databinding.IncludeInputMoneyBinding) bindings[2]
            );
        // Marks both included bindings as contained in this one, so they are driven from this
        // binding's pass through executeBindingsOn.
        setContainedBinding(this.inputQuantity);
        setContainedBinding(this.inputRateAmount);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are overwritten rather than ORed, because 0x10 alone passes both the 0x18 and
        // 0x14 masks in executeBindings and so rebinds every value.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        inputQuantity.invalidateAll();
        inputRateAmount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either child also counts, since this binding's pass is what executes
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inputQuantity.hasPendingBindings()) {
            return true;
        }
        if (inputRateAmount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id dispatches to its setter, and a value of the wrong type throws
        // ClassCastException; an unknown id returns false so the caller can tell that nothing was
        // accepted.
        if (36 == variableId) {
            setCurrencyCode((java.util.Currency) variable);
        }
        else if (291 == variableId) {
            setViewState((com.evmemex.document.item.EditItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is tested only by the currency step of executeBindings, so a currency change leaves
     * hints, quantity and money untouched.
     */
    @Override
    public void setCurrencyCode(@Nullable java.util.Currency CurrencyCode) {
        this.mCurrencyCode = CurrencyCode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setViewState(@Nullable com.evmemex.document.item.EditItemViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(291);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a concurrent setter either lands before the
        // read and is handled now, or sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Currency currencyCode = mCurrencyCode;
        com.evmemex.document.item.EditItemViewState viewState = mViewState;
        // These defaults survive whenever viewState or any link of item, pContent and settings is
        // null: no hint, quantity 0, money 0 and showQuantityAndRate false, which picks the price
        // label.
        java.lang.String inputQuantityHint = null;
        double inputQuantityQuantity = 0;
        java.lang.String inputRateAmountHint = null;
        long inputRateAmountMoney = 0;
        boolean viewStateItemPContentSettingsShowQuantityAndRate = false;

        // Example: after only setViewState the flags are 0x8, and 0x8 & 0x18 is non-zero, so this
        // block runs; after only setCurrencyCode they are 0x4, and the block is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
                com.evmemex.datastore.model.Document.Content.Item viewStateItem = null;
                com.evmemex.datastore.model.Document.Content viewStateItemPContent = null;
                com.evmemex.datastore.model.DocumentPresetSettings viewStateItemPContentSettings = null;
                if (viewState != null) {
                    // read viewState.originalUnitPrice
                    inputRateAmountMoney = viewState.getOriginalUnitPrice();
                    // read viewState.item
                    viewStateItem = viewState.getItem();
                }
                if (viewStateItem != null) {
                    // read viewState.item.pContent
                    viewStateItemPContent = viewStateItem.getPContent();
                    // read viewState.item.quantity
                    inputQuantityQuantity = viewStateItem.getQuantity();
                }
                // read DocumentItemExt.getQuantityLabel(viewState.item)
                inputQuantityHint = com.evmemex.datastore.model.DocumentItemExtKt.getQuantityLabel(viewStateItem);
                if (viewStateItemPContent != null) {
                    // read viewState.item.pContent.settings
                    viewStateItemPContentSettings = viewStateItemPContent.getSettings();
                }
                if (viewStateItemPContentSettings != null) {
                    // read viewState.item.pContent.settings.showQuantityAndRate
                    viewStateItemPContentSettingsShowQuantityAndRate = viewStateItemPContentSettings.getShowQuantityAndRate();
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewStateItemPContentSettingsShowQuantityAndRate) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // rate label when quantity and rate are shown, plain price label otherwise
                inputRateAmountHint = ((viewStateItemPContentSettingsShowQuantityAndRate) ? (getRoot().getResources().getString(R.string.invoice_item_rate_label)) : (getRoot().getResources().getString(R.string.doc_add_item_price)));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The same flag that chose the rate hint goes to visibleOrGone for the quantity
            // input's root, so the quantity field and the rate wording change together.
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.inputQuantity.getRoot(), viewStateItemPContentSettingsShowQuantityAndRate);
            this.inputQuantity.setHint(inputQuantityHint);
            this.inputQuantity.setQuantity(inputQuantityQuantity);
            this.inputRateAmount.setHint(inputRateAmountHint);
            this.inputRateAmount.setMoney(inputRateAmountMoney);
        }
        // Mask 0x14 covers the currency bit and full invalidation only.
        if ((dirtyFlags & 0x14L) != 0) {
            this.inputRateAmount.setCurrency(currencyCode);
        }
        // Running the children here applies the hints, values and currency set above within this
        // same pass.
        executeBindingsOn(inputQuantity);
        executeBindingsOn(inputRateAmount);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
