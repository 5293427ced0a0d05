/*
 * Binds a layout whose root LinearLayout holds a radio group with one nested radio-option layout,
 * a second radio group and a button, and fills the nested option's text from a string resource.
 * The static tables tell mapBindings where each view lands in a five-slot array. The private
 * constructor casts those slots into the inherited fields and then calls invalidateAll to schedule
 * the first pass. executeBindings reads and clears a dirty mask under the object lock, applies the
 * text only when the invalidate-all bit is set, and then flushes the nested binding.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class IncludeComponentDocumentGroupingBindingImpl extends IncludeComponentDocumentGroupingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the filter radio group, receives one included radio layout whose binding lands
        // in slot 2. The two views found by id take slots 3 and 4, and the root is slot 0, so
        // there are five slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"include_component_sorting_grouping_radio"},
            new int[] {2},
            new int[] {R.layout.include_component_sorting_grouping_radio});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.positive_button, 3);
        sViewsWithIds.put(R.id.sorted_by_section, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2, the only bit
     * executeBindings tests.
     */
    private long mDirtyFlags = -1L;

    public IncludeComponentDocumentGroupingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeComponentDocumentGroupingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.evmemex.app.databinding.IncludeComponentSortingGroupingRadioBinding) bindings[2]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            );
        setContainedBinding(this.filterAllYears);
        this.filterBySection.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so its own state is recomputed in the same
        // pass as this one.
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
        if (filterAllYears.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Nothing is stored here, and every id, known or not, returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step, so bits that invalidateAll sets at
            // the same time are kept for the next pass instead of being wiped after the read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.filterAllYears.setText(getRoot().getResources().getString(R.string.sorting_dialog_filter_all_tax_years));
        }
        // Runs whatever the local flags say, because the nested binding can have pending work of
        // its own even when this one has none.
        ViewDataBinding.executeBindingsOn(filterAllYears);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
