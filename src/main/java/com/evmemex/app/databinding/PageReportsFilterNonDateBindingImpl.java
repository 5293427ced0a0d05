/*
 * Binds the non-date filter page: a coordinator root with a toolbar include and a RadioGroup
 * holding five radio-option includes. It has no variables or expressions of its own, so
 * executeBindings only clears its flags and runs the six included bindings. invalidateAll and
 * hasPendingBindings pass through to the same six. The constructor maps eight slots, casts them
 * into the base class fields and triggers the first pass.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class PageReportsFilterNonDateBindingImpl extends PageReportsFilterNonDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the RadioGroup; slot 2 is the toolbar include inside the
        // root, and slots 3 to 7 are the five radio includes inside the RadioGroup, all using the
        // same layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"include_component_sorting_grouping_radio", "include_component_sorting_grouping_radio", "include_component_sorting_grouping_radio", "include_component_sorting_grouping_radio", "include_component_sorting_grouping_radio"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {R.layout.include_component_sorting_grouping_radio, R.layout.include_component_sorting_grouping_radio, R.layout.include_component_sorting_grouping_radio, R.layout.include_component_sorting_grouping_radio, R.layout.include_component_sorting_grouping_radio});
        // No view is reached by id alone, so no id map is passed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final com.evmemex.app.databinding.IncludeToolbarBinding mboundView01;

    public PageReportsFilterNonDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PageReportsFilterNonDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the local field count. Slots map in reverse for the first four radios: allTime
        // is slot 6 and currentYear is slot 3, while custom is slot 7. A swap would still compile,
        // because all five share one type.
        super(bindingComponent, root, 5
            , (com.evmemex.app.databinding.IncludeComponentSortingGroupingRadioBinding) bindings[6]
            , (com.evmemex.app.databinding.IncludeComponentSortingGroupingRadioBinding) bindings[5]
            , (com.evmemex.app.databinding.IncludeComponentSortingGroupingRadioBinding) bindings[4]
            , (com.evmemex.app.databinding.IncludeComponentSortingGroupingRadioBinding) bindings[3]
            , (com.evmemex.app.databinding.IncludeComponentSortingGroupingRadioBinding) bindings[7]
            , (android.widget.RadioGroup) bindings[1]
            );
        setContainedBinding(this.allTime);
        setContainedBinding(this.currentMonth);
        setContainedBinding(this.currentQuarter);
        setContainedBinding(this.currentYear);
        setContainedBinding(this.custom);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        // The RadioGroup is a base class field, so its tag is cleared through that field.
        this.radioOptions.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, and executeBindings never tests it. Its only effect is to keep
                // hasPendingBindings true until the next pass clears it.
                mDirtyFlags = 0x20L;
        }
        mboundView01.invalidateAll();
        // Each of the six includes keeps its own dirty state and is invalidated on its own.
        currentYear.invalidateAll();
        currentQuarter.invalidateAll();
        currentMonth.invalidateAll();
        allTime.invalidateAll();
        custom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (currentYear.hasPendingBindings()) {
            return true;
        }
        if (currentQuarter.hasPendingBindings()) {
            return true;
        }
        if (currentMonth.hasPendingBindings()) {
            return true;
        }
        if (allTime.hasPendingBindings()) {
            return true;
        }
        if (custom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; every id yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No flag is read, since nothing here depends on it; clearing under the lock is what
            // ends the pending state.
            mDirtyFlags = 0;
        }
        // Runs the toolbar and then the radios, in the same order as invalidateAll.
        executeBindingsOn(mboundView01);
        executeBindingsOn(currentYear);
        executeBindingsOn(currentQuarter);
        executeBindingsOn(currentMonth);
        executeBindingsOn(allTime);
        executeBindingsOn(custom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never marks anything dirty.
        return false;
    }
}
