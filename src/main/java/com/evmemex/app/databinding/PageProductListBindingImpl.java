/*
 * Implements the product list binding, which has no variables of its own: it applies fixed titles,
 * images and toggle settings once and drives six included bindings. Construction maps fourteen
 * view slots, registers each included binding and calls invalidateAll. invalidateAll marks this
 * binding and every included one dirty and requests a rebind. executeBindings then applies the
 * static values when the full-rebind bit is set and runs each included binding's pending work in
 * turn.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class PageProductListBindingImpl extends PageProductListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 the nested coordinator, 2 the toggle bar and 3 the
        // pagination progress bar. Slots 4 to 9 are the included bindings, and 10 to 13 are views
        // known only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar_with_tabs"},
            new int[] {4},
            new int[] {R.layout.include_toolbar_with_tabs});
        // Includes inside slot 1 go to slots 6 to 9 in the order listed, matching the casts passed
        // to the superclass.
        sIncludes.setIncludes(1, 
            new String[] {"include_empty_state_new", "include_empty_tab_state", "include_search_empty_state", "include_empty_state_updating_data"},
            new int[] {6, 7, 8, 9},
            new int[] {R.layout.include_empty_state_new, R.layout.include_empty_tab_state, R.layout.include_search_empty_state, R.layout.include_empty_state_updating_data});
        sIncludes.setIncludes(2, 
            new String[] {"include_tappable_toggle_row"},
            new int[] {5},
            new int[] {R.layout.include_tappable_toggle_row});
        // Views reached by id with no expressions bound to them. Unlike the tagged views in slots
        // 0 to 3, the constructor does not clear their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_state, 10);
        sViewsWithIds.put(R.id.swipe_refresh, 11);
        sViewsWithIds.put(R.id.list, 12);
        sViewsWithIds.put(R.id.create, 13);
    }
    /**
     * 0x40, a full rebind, is the only bit executeBindings tests. Starting at -1 keeps it dirty
     * until the constructor's invalidateAll sets the flags to 0x40.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.evmemex.widget.NestedCoordinatorLayout mboundView1;

    public PageProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PageProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the local field count. onFieldChange below returns false for every field, so
        // no observed change marks this binding dirty.
        super(bindingComponent, root, 6
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (com.evmemex.app.databinding.IncludeEmptyStateNewBinding) bindings[6]
            , (com.evmemex.app.databinding.IncludeEmptyTabStateBinding) bindings[7]
            , (com.evmemex.app.databinding.IncludeToolbarWithTabsBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ProgressBar) bindings[10]
            , (com.evmemex.app.databinding.IncludeTappableToggleRowBinding) bindings[5]
            , (com.evmemex.app.databinding.IncludeSearchEmptyStateBinding) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.evmemex.app.databinding.IncludeEmptyStateUpdatingDataBinding) bindings[9]
            );
        setContainedBinding(this.emptyState);
        setContainedBinding(this.emptyTabState);
        setContainedBinding(this.header);
        this.loadingPagination.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evmemex.widget.NestedCoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.saveItemsToggle);
        setContainedBinding(this.searchEmptyState);
        this.toggleBar.setTag(null);
        setContainedBinding(this.updatingDataState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each included binding is also invalidated, so a full rebind reapplies their own
                // values as well as this layout's.
                mDirtyFlags = 0x40L;
        }
        header.invalidateAll();
        saveItemsToggle.invalidateAll();
        emptyState.invalidateAll();
        emptyTabState.invalidateAll();
        searchEmptyState.invalidateAll();
        updatingDataState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (saveItemsToggle.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (emptyTabState.hasPendingBindings()) {
            return true;
        }
        if (searchEmptyState.hasPendingBindings()) {
            return true;
        }
        if (updatingDataState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
        // static values, applied only on a full rebind
        if ((dirtyFlags & 0x40L) != 0) {
            // Example: the first executeBindings after construction sees 0x40, applies these
            // values and clears the flags. Later passes skip this block until invalidateAll runs
            // again.
            this.emptyState.setImageRes(com.evmemex.jobs.R.drawable.ic_pictogram_items_empty_state);
            this.emptyState.setHeader(getRoot().getResources().getString(com.evmemex.invoice2goplus.R.string.product_list_empty_state_title));
            this.emptyState.setDescription(getRoot().getResources().getString(R.string.product_list_empty_state_description));
            com.evmemex.widget.DatabindingKt.removeIndeterminatePadding(this.loadingPagination, true);
            this.saveItemsToggle.setEnabled(true);
            this.saveItemsToggle.setHasTopDivider(false);
            this.saveItemsToggle.setHasBottomDivider(false);
            this.saveItemsToggle.setHasInfo(true);
            // Strings are looked up through the root's resources on each full rebind, so they
            // follow the current configuration at that moment.
            this.saveItemsToggle.setTitle(getRoot().getResources().getString(com.evmemex.invoice2goplus.R.string.doc_add_item_toggle_label));
            this.updatingDataState.setTitle(getRoot().getResources().getString(R.string.products_empty_state_updating_data));
        }
        // Included bindings run on every pass, even when none of this binding's flags were set, so
        // their own pending changes are not lost.
        executeBindingsOn(header);
        executeBindingsOn(saveItemsToggle);
        executeBindingsOn(emptyState);
        executeBindingsOn(emptyTabState);
        executeBindingsOn(searchEmptyState);
        executeBindingsOn(updatingDataState);
    }
}
