/*
 * Binds a tax editing page to one tax, using bit 0x1 for a tax change and 0x2 for a full refresh.
 * setTax stores the tax, sets its bit and requests a rebind. executeBindings snapshots and clears
 * the mask and, when either bit is set, copies the tax's inclusive flag, auto-apply flag and name
 * into the two check boxes and the name field. It then executes the included toolbar. The lists,
 * container and add-rate button get no bound values and are only exposed as views.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evmemex.invoice2goplus.R;

public class PageEditTaxBindingImpl extends PageEditTaxBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {4},
            new int[] {R.layout.include_toolbar});
        // These four views carry no bound value and are found by id, taking slots 5 to 8 after the
        // toolbar include at slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lists_container, 5);
        sViewsWithIds.put(R.id.rates_list, 6);
        sViewsWithIds.put(R.id.accumulative_list, 7);
        sViewsWithIds.put(R.id.add_rate, 8);
    }
    private final IncludeToolbarBinding toolbar;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public PageEditTaxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PageEditTaxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are the name box and the inclusive and default check boxes. The local field
        // count is 0, matching an onFieldChange that never reacts.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (com.evmemex.widget.I2GCheckBox) bindings[2]
            , (com.evmemex.widget.I2GCheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.inclusive.setTag(null);
        this.isDefault.setTag(null);
        this.toolbar = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[4];
        setContainedBinding(this.toolbar);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because executeBindings tests the combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 258 is accepted; any other id returns false.
        if (258 == variableId) {
            setTax((com.evmemex.datastore.model.Tax) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTax(@Nullable com.evmemex.datastore.model.Tax Tax) {
        this.mTax = Tax;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is snapshotted and cleared under the lock, so a setTax during the pass sets a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean taxInclusive = false;
        java.lang.String taxName = null;
        com.evmemex.datastore.model.Tax tax = mTax;
        boolean taxAutoApply = false;

        // A null tax leaves both check boxes unchecked and the name null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (tax != null) {
                    taxInclusive = tax.getInclusive();
                    taxAutoApply = tax.getAutoApply();
                    taxName = tax.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.evmemex.widget.DatabindingKt.setChecked(this.inclusive, taxInclusive);
            // The tax's auto-apply flag drives the check box used for marking the tax as the
            // default.
            com.evmemex.widget.DatabindingKt.setChecked(this.isDefault, taxAutoApply);
            com.evmemex.widget.DatabindingKt.setText(this.name, taxName, null);
        }
        // The toolbar's pending bindings run last, in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
    /**
     * All bits are set initially; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
