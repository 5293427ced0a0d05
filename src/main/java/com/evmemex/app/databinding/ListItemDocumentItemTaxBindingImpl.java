/*
 * Keeps an included spinner binding supplied with four tax values. Each setter stores its value
 * under its own dirty bit (hint 0x1, taxRate 0x2, taxRates 0x4, mapping 0x8) and schedules a
 * rebind. executeBindings snapshots and clears the bits, calls only those include setters whose
 * bit or the full-rebind bit 0x10 is set, and then runs the include's bindings in the same pass.
 * invalidateAll and hasPendingBindings both reach into the include, so a refresh or a pending
 * check covers parent and child together.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

/**
 * Passes the hint, the rate choices, their labels and the selected rate to the spinner include.
 * The tax adapter fills the label, toggle and footer.
 */
public class ListItemDocumentItemTaxBindingImpl extends ListItemDocumentItemTaxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root in 0, the spinner include in 1, and the three id'd views in 2 to 4;
        // the include is declared inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"include_input_spinner"},
            new int[] {1},
            new int[] {R.layout.include_input_spinner});
        // These slot numbers must match the casts in the private constructor: tax_label 2,
        // reverse_charge_toggle 3, footer 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tax_label, 2);
        sViewsWithIds.put(R.id.reverse_charge_toggle, 3);
        sViewsWithIds.put(R.id.footer, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemDocumentItemTaxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemDocumentItemTaxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base order footer, include, toggle, label, so the slots are read
        // out of order as 4, 1, 3, 2.
        super(bindingComponent, root, 0
            , (com.evmemex.rebar.ui.widgets.payments.LinkFooter) bindings[4]
            , (com.evmemex.app.databinding.IncludeInputSpinnerBinding) bindings[1]
            , (com.evmemex.rebar.ui.components.toggle.SingleLineToggle) bindings[3]
            , (com.evmemex.rebar.ui.components.cells.StaticSectionLabel) bindings[2]
            );
        // Registering the include as contained routes its rebind requests through this binding.
        setContainedBinding(this.inputItemTax);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x10 drops any pending per-variable bits, but each mask in
            // executeBindings includes 0x10, so all four values are resent; the include is
            // invalidated as well so that its own expressions rerun.
            mDirtyFlags = 0x10L;
        }
        this.inputItemTax.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for the row.
        if (this.inputItemTax.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 113, 412, 413 and 414 match the setters' notifyPropertyChanged calls. The generic
        // casts check only the raw type, so a list or mapping with the wrong element types passes
        // here, and the mismatch surfaces only where its elements are used.
        if (113 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (412 == variableId) {
            setTaxRate((com.evmemex.rx.Optional<java.lang.Double>) variable);
        }
        else if (413 == variableId) {
            setTaxRates((java.util.List<com.evmemex.rx.Optional<java.lang.Double>>) variable);
        }
        else if (414 == variableId) {
            setTaxRatesMappingFunc((com.evmemex.widget.ItemMappingArrayAdapter.Mapping<com.evmemex.rx.Optional<java.lang.Double>>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        // The field is written first and the flag set afterwards under the lock, so a rebind that
        // sees bit 0x1 reads the new hint.
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setTaxRate(@Nullable com.evmemex.rx.Optional<java.lang.Double> TaxRate) {
        this.mTaxRate = TaxRate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(412);
        super.requestRebind();
    }
    @Override
    public void setTaxRates(@Nullable java.util.List<com.evmemex.rx.Optional<java.lang.Double>> TaxRates) {
        // The reference is stored as given; changing that list afterwards sets no dirty bit here.
        this.mTaxRates = TaxRates;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(413);
        super.requestRebind();
    }
    @Override
    public void setTaxRatesMappingFunc(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping<com.evmemex.rx.Optional<java.lang.Double>> TaxRatesMappingFunc) {
        this.mTaxRatesMappingFunc = TaxRatesMappingFunc;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(414);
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
            // Snapshot and reset under the lock: a setter that runs after this point sets its bit
            // for a later pass instead of having it cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hint = mHint;
        com.evmemex.rx.Optional<java.lang.Double> taxRate = mTaxRate;
        java.util.List<com.evmemex.rx.Optional<java.lang.Double>> taxRates = mTaxRates;
        com.evmemex.widget.ItemMappingArrayAdapter.Mapping<com.evmemex.rx.Optional<java.lang.Double>> taxRatesMappingFunc = mTaxRatesMappingFunc;
        // Example: setTaxRates alone leaves 0x4. Then 0x4 & 0x11, 0x4 & 0x12 and 0x4 & 0x18 are
        // zero and only 0x4 & 0x14 passes, so setDataSet is the one include setter called.
        if ((dirtyFlags & 0x11L) != 0) {
            this.inputItemTax.setHint(hint);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.inputItemTax.setValue(taxRate);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.inputItemTax.setDataSet(taxRates);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.inputItemTax.setItemMappingFunc(taxRatesMappingFunc);
        }
        // Flushes the include now, so the hint, value, data set and mapping reach it together
        // within this pass.
        executeBindingsOn(this.inputItemTax);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hint
        flag 1 (0x2L): taxRate
        flag 2 (0x4L): taxRates
        flag 3 (0x8L): taxRatesMappingFunc
        flag 4 (0x10L): null
    flag mapping end*/
}
