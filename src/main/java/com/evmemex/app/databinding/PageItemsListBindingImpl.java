/*
 * Implements the items list binding: the inflated tree is mapped into ten slots, the five included
 * layouts become child bindings, and a single full-rebind bit drives a pass that fills the three
 * empty states with fixed images and text. There are no bindable variables, so after the first
 * pass a rebind changes nothing on the page itself and only forwards to the children.
 * Invalidation, pending checks and binding execution each walk the same five children in the same
 * order.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class PageItemsListBindingImpl extends PageItemsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 is the pagination spinner, 2 to 6 are the includes under the
        // root, and 7 to 9 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The same empty-state layout is included three times; the constructor turns slots 3, 4
        // and 5 into the expenses, products and time empty states.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar_with_tabs","include_empty_state_new","include_empty_state_new","include_empty_state_new","include_search_empty_state"},
            new int[] {2,3,4,5,6},
            new int[] {R.layout.include_toolbar_with_tabs,R.layout.include_empty_state_new,R.layout.include_empty_state_new,R.layout.include_empty_state_new,R.layout.include_search_empty_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_state, 7);
        sViewsWithIds.put(R.id.swipe_refresh, 8);
        sViewsWithIds.put(R.id.list, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public PageItemsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PageItemsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is the initial loading spinner and slot 1 the pagination spinner; only the
        // pagination spinner has a binding expression, so only its tag is cleared below.
        super(bindingComponent, root, 5
            , (IncludeEmptyStateNewBinding) bindings[3]
            , (IncludeToolbarWithTabsBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (IncludeEmptyStateNewBinding) bindings[4]
            , (IncludeSearchEmptyStateBinding) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (IncludeEmptyStateNewBinding) bindings[5]
            );
        setContainedBinding(this.expensesEmptyState);
        setContainedBinding(this.header);
        this.loadingPagination.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.productsEmptyState);
        setContainedBinding(this.searchEmptyState);
        setContainedBinding(this.timeEmptyState);
        setRootTag(root);
        // Starts with a full invalidation so that the empty-state content is written on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the only bit the page tests; assigning it replaces the all-ones starting
                // value.
                mDirtyFlags = 0x20L;
        }
        // Each child binding is invalidated as well before the rebind is requested.
        header.invalidateAll();
        expensesEmptyState.invalidateAll();
        productsEmptyState.invalidateAll();
        timeEmptyState.invalidateAll();
        searchEmptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as the page's own bit is still set or any child has unapplied
        // changes, checking the page first.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (expensesEmptyState.hasPendingBindings()) {
            return true;
        }
        if (productsEmptyState.hasPendingBindings()) {
            return true;
        }
        if (timeEmptyState.hasPendingBindings()) {
            return true;
        }
        if (searchEmptyState.hasPendingBindings()) {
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
        // No observable fields are bound, so no change notification leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock; a bit set after this point waits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Everything in this block is constant, so it runs only on a full rebind: it sets the
        // images, headers and descriptions for the three empty states and removes the pagination
        // spinner's padding. The search empty state gets nothing here.
        if ((dirtyFlags & 0x20L) != 0) {
            this.expensesEmptyState.setImageRes(com.evmemex.jobs.R.drawable.ic_pictogram_expenses_empty_state);
            this.expensesEmptyState.setHeader(getRoot().getResources().getString(R.string.expense_list_empty_state_title));
            this.expensesEmptyState.setDescription(getRoot().getResources().getString(R.string.expense_list_empty_state_description));
            com.evmemex.widget.DatabindingKt.removeIndeterminatePadding(this.loadingPagination, true);
            this.productsEmptyState.setImageRes(com.evmemex.jobs.R.drawable.ic_pictogram_items_empty_state);
            this.productsEmptyState.setHeader(getRoot().getResources().getString(R.string.product_list_empty_state_title));
            this.productsEmptyState.setDescription(getRoot().getResources().getString(R.string.product_list_empty_state_description));
            this.timeEmptyState.setDescription(getRoot().getResources().getString(R.string.time_tracking_list_empty_state_description));
            this.timeEmptyState.setHeader(getRoot().getResources().getString(R.string.time_tracking_list_empty_state_title));
            this.timeEmptyState.setImageRes(com.evmemex.jobs.R.drawable.ic_pictogram_timer);
        }
        // The children execute after their values are set, so the empty-state text applied above
        // appears in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(header);
        androidx.databinding.ViewDataBinding.executeBindingsOn(expensesEmptyState);
        androidx.databinding.ViewDataBinding.executeBindingsOn(productsEmptyState);
        androidx.databinding.ViewDataBinding.executeBindingsOn(timeEmptyState);
        androidx.databinding.ViewDataBinding.executeBindingsOn(searchEmptyState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
