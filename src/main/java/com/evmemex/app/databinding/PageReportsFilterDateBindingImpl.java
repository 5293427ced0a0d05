/*
 * Binds the date filter page: a coordinator root holding a toolbar include, a linear layout with a
 * checkbox-row include, a frame layout with a spinner include, and an option_years view. Each of
 * the three setters stores its value, sets its own dirty bit, notifies its property id and
 * requests a rebind. executeBindings later pushes only the changed values into the spinner, and
 * the 0x20 bit that invalidateAll sets pushes everything plus the fixed strings. Every pass also
 * runs the three included bindings, so invalidateAll and hasPendingBindings reach them too.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class PageReportsFilterDateBindingImpl extends PageReportsFilterDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all: 0 is the root, 1 and 2 the linear and frame layouts, 3 to 5 the
        // included bindings, and 6 the option_years view. The first argument of each setIncludes
        // is the slot of the view that contains that include.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {3},
            new int[] {R.layout.include_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"include_component_reports_filter_checkbox_row"},
            new int[] {4},
            new int[] {R.layout.include_component_reports_filter_checkbox_row});
        sIncludes.setIncludes(2, 
            new String[] {"include_input_spinner"},
            new int[] {5},
            new int[] {R.layout.include_input_spinner});
        sViewsWithIds = new SparseIntArray();
        // option_years has no binding expression, so it is found through this id map and lands in
        // slot 6, the base class's LinearLayout.
        sViewsWithIds.put(R.id.option_years, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final com.evmemex.app.databinding.IncludeToolbarBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public PageReportsFilterDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a seven-entry array by slot; the
        // private constructor then casts those entries into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PageReportsFilterDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count passed to the base. The casts follow the slots set up in
        // the static block, so a layout change that moves a slot must change both places.
        super(bindingComponent, root, 2
            , (com.evmemex.app.databinding.IncludeComponentReportsFilterCheckboxRowBinding) bindings[4]
            , (com.evmemex.app.databinding.IncludeInputSpinnerBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Registers each include as a child binding of this one.
        setContainedBinding(this.allYears);
        setContainedBinding(this.incrementSpinner);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the view tag that was used while mapping.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass sets the static strings and all spinner values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: only 0x20 is set, and every mask in
                // executeBindings includes that bit, so the next pass rewrites every target.
                mDirtyFlags = 0x20L;
        }
        // Includes keep their own flags, so each one is invalidated separately.
        mboundView01.invalidateAll();
        allYears.invalidateAll();
        incrementSpinner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first and then each include in turn; any one with pending work
            // is enough to return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (allYears.hasPendingBindings()) {
            return true;
        }
        if (incrementSpinner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // ids are the generated BR values of the bound variables
        boolean variableSet = true;
        // Ids other than these three store nothing and return false.
        if (208 == variableId) {
            setSelectedIncrement((com.evmemex.datastore.model.ReportsEntity.ReportsDateRangeFilter.Increment) variable);
        }
        else if (129 == variableId) {
            setIncrements((java.util.List) variable);
        }
        else if (128 == variableId) {
            setIncrementMapping((com.evmemex.widget.ItemMappingArrayAdapter.Mapping) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectedIncrement(@Nullable com.evmemex.datastore.model.ReportsEntity.ReportsDateRangeFilter.Increment SelectedIncrement) {
        // The field is written before the flag is set, so a pass triggered by the flag sees the
        // new value; the lock guards only the flag.
        this.mSelectedIncrement = SelectedIncrement;
        synchronized(this) {
            // Bit 0x4 is read through the 0x24 mask in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        // Notifies the same id that setVariable routes to this setter.
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    public void setIncrements(@Nullable java.util.List Increments) {
        this.mIncrements = Increments;
        synchronized(this) {
            // Bit 0x8 is read through the 0x28 mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    public void setIncrementMapping(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping IncrementMapping) {
        this.mIncrementMapping = IncrementMapping;
        synchronized(this) {
            // Bit 0x10 is read through the 0x30 mask.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a setter that runs during
            // this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmemex.datastore.model.ReportsEntity.ReportsDateRangeFilter.Increment selectedIncrement = mSelectedIncrement;
        java.util.List increments = mIncrements;
        com.evmemex.widget.ItemMappingArrayAdapter.Mapping incrementMapping = mIncrementMapping;

        // Each later mask combines one setter bit with 0x20. For example, after only
        // setIncrements, dirtyFlags is 0x8: 0x8 & 0x28 is nonzero, so the data set is refreshed,
        // while 0x8 & 0x30 and 0x8 & 0x24 are zero, so the mapping and value are left as they
        // were.
        if ((dirtyFlags & 0x20L) != 0) {
                this.allYears.setText(getRoot().getResources().getString(R.string.report_date_filter_all_years));
                this.incrementSpinner.setHint(getRoot().getResources().getString(R.string.report_date_filter_increment_label));
        }
        if ((dirtyFlags & 0x28L) != 0) {
                this.incrementSpinner.setDataSet(increments);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                this.incrementSpinner.setItemMappingFunc(incrementMapping);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                this.incrementSpinner.setValue(selectedIncrement);
        }
        // The children run after this binding has pushed its values into them.
        executeBindingsOn(mboundView01);
        executeBindingsOn(allYears);
        executeBindingsOn(incrementSpinner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are tracked, so field change callbacks never mark anything
        // dirty.
        return false;
    }
}
