/*
 * Binds the expense grouping layout: a sort radio group nesting two radio-option layouts, a filter
 * radio group nesting one, and a positive button. The static tables place these in a seven-slot
 * array for mapBindings. The constructor casts the slots into the inherited fields, registers the
 * three nested bindings as children and schedules a first pass. Each pass sets the three option
 * labels from string resources when the invalidate-all bit is present. It then flushes every child
 * in a fixed order.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class IncludeComponentExpenseGroupingBindingImpl extends IncludeComponentExpenseGroupingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (sortedBySection) nests two radio layouts that land in slots 3 and 4. Slot 2
        // (filterBySection) nests one in slot 5. The positive button is found by id in slot 6,
        // which gives seven slots with the root at 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"include_component_sorting_grouping_radio", "include_component_sorting_grouping_radio"},
            new int[] {3, 4},
            new int[] {R.layout.include_component_sorting_grouping_radio, R.layout.include_component_sorting_grouping_radio});
        sIncludes.setIncludes(2, 
            new String[] {"include_component_sorting_grouping_radio"},
            new int[] {5},
            new int[] {R.layout.include_component_sorting_grouping_radio});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.positive_button, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public IncludeComponentExpenseGroupingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeComponentExpenseGroupingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: filterAllYears comes from slot 5, sortCategory
        // from 3, sortDate from 4, and the filter and sort radio groups from slots 2 and 1.
        super(bindingComponent, root, 3
            , (com.evmemex.app.databinding.IncludeComponentSortingGroupingRadioBinding) bindings[5]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.Button) bindings[6]
            , (com.evmemex.app.databinding.IncludeComponentSortingGroupingRadioBinding) bindings[3]
            , (com.evmemex.app.databinding.IncludeComponentSortingGroupingRadioBinding) bindings[4]
            , (android.widget.RadioGroup) bindings[1]
            );
        // Nested bindings are registered as children, while plain views only have their tags reset
        // to null.
        setContainedBinding(this.filterAllYears);
        this.filterBySection.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.sortCategory);
        setContainedBinding(this.sortDate);
        this.sortedBySection.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit that executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        // Every child is invalidated as well, so a full refresh of this layout also refreshes all
        // three nested options.
        sortCategory.invalidateAll();
        sortDate.invalidateAll();
        filterAllYears.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending work for the whole layout, even when this
        // binding's own mask is zero.
        if (sortCategory.hasPendingBindings()) {
            return true;
        }
        if (sortDate.hasPendingBindings()) {
            return true;
        }
        if (filterAllYears.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Nothing is stored here, and any id returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation writes the labels: category and date for the two sort options,
        // and the all-tax-years text for the filter option.
        if ((dirtyFlags & 0x8L) != 0) {
            this.filterAllYears.setText(getRoot().getResources().getString(R.string.sorting_dialog_filter_all_tax_years));
            this.sortCategory.setText(getRoot().getResources().getString(R.string.expense_category_btn_txt));
            this.sortDate.setText(getRoot().getResources().getString(R.string.expense_date));
        }
        // Children are flushed on every pass, in the same order invalidateAll touches them, even
        // when no local bit was set.
        ViewDataBinding.executeBindingsOn(sortCategory);
        ViewDataBinding.executeBindingsOn(sortDate);
        ViewDataBinding.executeBindingsOn(filterAllYears);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
