/*
 * Binds a shipping-details page to document settings, a shipping date and shipping details,
 * tracking changes in a bit mask so each binding pass updates only the affected views. The three
 * setters set bits 0x20, 0x10 and 0x8 respectively and request a rebind. executeBindings snapshots
 * and clears the mask, reads the details' amount and address and the settings' currency, and
 * writes them into the included money and spinner bindings. It then executes the toolbar and the
 * three included input bindings. Bit 0x40 marks a full refresh, the only case that applies hints
 * and text validators.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evmemex.invoice2goplus.R;

import java.util.Currency;

public class PageEditShippingDetailsBindingImpl extends PageEditShippingDetailsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots in all. The toolbar include hangs off the root at slot 0, and the three
        // inputs hang off the content layout at slot 1, taking slots 5 to 7 and 8.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {5},
            new int[] {R.layout.include_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"include_input_fake_spinner", "include_input_money", "include_input_fake_spinner"},
            new int[] {6, 7, 8},
            new int[] {R.layout.include_input_fake_spinner,
                R.layout.include_input_money,
                R.layout.include_input_fake_spinner});
        // No view in this layout is mapped by id alone, so there is no id table.
        sViewsWithIds = null;
    }
    private final com.evmemex.app.databinding.IncludeToolbarBinding toolbar;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public PageEditShippingDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 2, 3 and 4 are the ship-via, FOB and tracking text fields. Slots 6 and 8 are the
     * address and date spinners, and 7 is the money input.
     */
    private PageEditShippingDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.evmemex.app.databinding.IncludeInputMoneyBinding) bindings[7]
            , (com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding) bindings[8]
            , (com.evmemex.rebar.ui.components.textfield.TextField) bindings[3]
            , (com.evmemex.rebar.ui.components.textfield.TextField) bindings[2]
            , (com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding) bindings[6]
            , (com.evmemex.rebar.ui.components.textfield.TextField) bindings[4]
            );
        setContainedBinding(this.amount);
        setContainedBinding(this.date);
        this.fob.setTag(null);
        this.toolbar = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[5];
        setContainedBinding(this.toolbar);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.shipVia.setTag(null);
        setContainedBinding(this.shippingAddress);
        this.tracking.setTag(null);
        setRootTag(root);
        // Begins with a full refresh so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of each mask tested in executeBindings (0x48, 0x50, 0x60 and 0x40),
                // so setting it alone forces every update.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        shippingAddress.invalidateAll();
        amount.invalidateAll();
        date.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own pending bits are checked first, then each included binding,
            // stopping at the first one with work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (shippingAddress.hasPendingBindings()) {
            return true;
        }
        if (amount.hasPendingBindings()) {
            return true;
        }
        if (date.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 219, 218 and 64 map to the details, date and settings setters. Any other id returns
        // false.
        boolean variableSet = true;
        if (219 == variableId) {
            setShippingDetails((com.evmemex.datastore.model.Document.Content.ShippingDetails) variable);
        }
        else if (218 == variableId) {
            setShippingDate((java.lang.String) variable);
        }
        else if (64 == variableId) {
            setDocumentSettings((com.evmemex.datastore.model.DocumentPresetSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShippingDetails(@Nullable com.evmemex.datastore.model.Document.Content.ShippingDetails ShippingDetails) {
        this.mShippingDetails = ShippingDetails;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }
    @Override
    public void setShippingDate(@Nullable java.lang.String ShippingDate) {
        this.mShippingDate = ShippingDate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Override
    public void setDocumentSettings(@Nullable com.evmemex.datastore.model.DocumentPresetSettings DocumentSettings) {
        this.mDocumentSettings = DocumentSettings;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock lets a setter called mid-pass schedule
            // another pass instead of having its bit cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmemex.datastore.model.Document.Content.ShippingDetails shippingDetails = mShippingDetails;
        java.lang.String shippingDate = mShippingDate;
        com.evmemex.datastore.model.DocumentPresetSettings documentSettings = mDocumentSettings;
        java.lang.String shippingDetailsAddress = null;
        Currency documentSettingsCurrencyCode = null;
        java.lang.Long shippingDetailsAmount = null;

        // A details change or a full refresh (mask 0x48) triggers reading the amount and address.
        // With null details, both stay null.
        if ((dirtyFlags & 0x48L) != 0) {
                if (shippingDetails != null) {
                    shippingDetailsAmount = shippingDetails.getAmount();
                    shippingDetailsAddress = shippingDetails.getAddress();
                }

                if (shippingDetailsAddress == null) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
        }
        // Currency is read on a settings change or a full refresh. With null settings, it stays
        // null.
        if ((dirtyFlags & 0x60L) != 0) {
                if (documentSettings != null) {
                    documentSettingsCurrencyCode = documentSettings.getCurrencyCode();
                }
        }
        // Hints and the GENERIC_TEXT validators do not depend on any variable, so they are applied
        // only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {
            this.amount.setHint(getRoot().getResources().getString(R.string.shipping_amount));
            this.date.setHint(getRoot().getResources().getString(R.string.shipping_date));
            com.evmemex.widget.DatabindingKt.setValidator(this.fob, com.evmemex.validation.EditTextValidator.GENERIC_TEXT);
            com.evmemex.widget.DatabindingKt.setValidator(this.shipVia, com.evmemex.validation.EditTextValidator.GENERIC_TEXT);
            this.shippingAddress.setHint(getRoot().getResources().getString(R.string.client_field_shipping_address));
            com.evmemex.widget.DatabindingKt.setValidator(this.tracking, com.evmemex.validation.EditTextValidator.GENERIC_TEXT);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The amount is a nullable Long, so missing details pass null to setMoney. A null
            // address is shown as an empty string.
            this.amount.setMoney(shippingDetailsAmount);
            this.shippingAddress.setText((shippingDetailsAddress) != null ? shippingDetailsAddress : "");
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.amount.setCurrency(documentSettingsCurrencyCode);
        }
        // The date string is shown exactly as given, including null, and is updated on a date
        // change or a full refresh (mask 0x50).
        if ((dirtyFlags & 0x50L) != 0) {
            this.date.setText(shippingDate);
        }
        // Included bindings run after this class has set their hints, money, currency and text, so
        // those values apply in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(shippingAddress);
        androidx.databinding.ViewDataBinding.executeBindingsOn(amount);
        androidx.databinding.ViewDataBinding.executeBindingsOn(date);
    }
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
