/*
 * Binds the expenses page. The constructor resolves the views and four included layout bindings
 * from slot tables, then schedules a full first pass. Each setter stores its value, sets its own
 * dirty bit, notifies observers and requests a rebind. executeBindings consumes the bits under a
 * lock. It sets the fixed empty-state texts only on a full refresh, rebuilds the total row when
 * any variable changed, rebuilds the sort label when sorting changed, and finally flushes the four
 * nested bindings. Invalidation and pending checks cascade to those nested bindings too.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class PageExpensesBindingImpl extends PageExpensesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 holds the empty, search-empty and updating-data includes at slots 5, 6 and
        // 7, and slot 1 holds the sort row include at slot 4, giving 13 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"include_empty_state_new", "include_search_empty_state", "include_empty_state_updating_data"},
            new int[] {5, 6, 7},
            new int[] {R.layout.include_empty_state_new, R.layout.include_search_empty_state, R.layout.include_empty_state_updating_data});
        sIncludes.setIncludes(1, 
            new String[] {"include_sort_filter_row"},
            new int[] {4},
            new int[] {R.layout.include_sort_filter_row});
        // Views that have ids but no expressions take slots 8 to 12, so the constructor can pick
        // them out of the array by position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_state, 8);
        sViewsWithIds.put(R.id.swipe_refresh, 9);
        sViewsWithIds.put(R.id.list, 10);
        sViewsWithIds.put(R.id.total_container, 11);
        sViewsWithIds.put(R.id.create, 12);
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces them with 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    @NonNull
    private final com.evmemex.rebar.ui.components.cells.StaticLabelValueBold mboundView3;

    public PageExpensesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PageExpensesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // onFieldChange ignores every field, so the views change only through the setters and
        // invalidateAll.
        super(bindingComponent, root, 4
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (com.evmemex.app.databinding.IncludeEmptyStateNewBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (com.evmemex.app.databinding.IncludeSearchEmptyStateBinding) bindings[6]
            , (com.evmemex.app.databinding.IncludeSortFilterRowBinding) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (com.evmemex.app.databinding.IncludeEmptyStateUpdatingDataBinding) bindings[7]
            );
        // Each included binding is registered as a child of this binding.
        setContainedBinding(this.expensesEmptyView);
        this.loadingPagination.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.evmemex.rebar.ui.components.cells.StaticLabelValueBold) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.searchEmptyState);
        setContainedBinding(this.sortContainer);
        setContainedBinding(this.updatingDataState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. It falls inside the 0x80, 0xf0 and 0xc0 masks, so
                // one full pass sets the static texts, the total row and the sort label.
                mDirtyFlags = 0x80L;
        }
        sortContainer.invalidateAll();
        expensesEmptyView.invalidateAll();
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
        // Any nested binding with work pending makes the page pending too; the checks stop at the
        // first one found.
        if (sortContainer.hasPendingBindings()) {
            return true;
        }
        if (expensesEmptyView.hasPendingBindings()) {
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
        // Returns false for ids this page does not declare, so the caller can tell the variable
        // belongs elsewhere.
        if (29 == variableId) {
            setCompanyCurrency((java.util.Currency) variable);
        }
        else if (274 == variableId) {
            setTotal((java.lang.Long) variable);
        }
        else if (233 == variableId) {
            setSorting((com.evmemex.datastore.model.Expense.Sorting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompanyCurrency(@Nullable java.util.Currency CompanyCurrency) {
        this.mCompanyCurrency = CompanyCurrency;
        synchronized(this) {
            // The currency's bit 0x10, the total's 0x20 and sorting's 0x40 form the 0xf0 mask
            // together with the full-refresh bit 0x80.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setTotal(@Nullable java.lang.Long Total) {
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(274);
        super.requestRebind();
    }
    @Override
    public void setSorting(@Nullable com.evmemex.datastore.model.Expense.Sorting Sorting) {
        this.mSorting = Sorting;
        synchronized(this) {
            // Sorting's 0x40 is the only setter bit inside 0xc0, so only a sorting change or a
            // full refresh recomputes the sort row label.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(233);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Currency companyCurrency = mCompanyCurrency;
        java.lang.Long total = mTotal;
        com.evmemex.datastore.model.Expense.Sorting sorting = mSorting;
        java.lang.String extensionsMoneyDisplayTextAsMoneyCompanyCurrencyTotal = null;
        java.lang.CharSequence sortingLabelSorting = null;
        java.lang.CharSequence extensionsSortingGetTotalLabelSorting = null;

        if ((dirtyFlags & 0xf0L) != 0) {


            // Total and currency are formatted together, so a change to either reformats the
            // amount; both may be null here and are handed on as they are.
            extensionsMoneyDisplayTextAsMoneyCompanyCurrencyTotal = com.evmemex.datastore.model.MoneyExtKt.displayTextAsMoney(total, companyCurrency);
            // The total row's label also depends on sorting, which is why sorting's bit sits in
            // the 0xf0 mask too.
            extensionsSortingGetTotalLabelSorting = com.evmemex.utils.SortingExtKt.getTotalLabel(sorting);

            // Example: after only setCompanyCurrency the flags are 0x10. Since 0x10 & 0xf0 is
            // nonzero, the total row is rebuilt, but 0x10 & 0xc0 is zero, so the sort label is
            // skipped and stays null.
            if ((dirtyFlags & 0xc0L) != 0) {

                    sortingLabelSorting = com.evmemex.utils.SortingExtKt.getSortingLabel(sorting);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // The empty-state image and texts and the pagination bar's padding are applied only on
            // a full refresh, since no variable feeds them; the strings come from the root view's
            // resources.
            this.expensesEmptyView.setImageRes(com.evmemex.jobs.R.drawable.ic_pictogram_expenses_empty_state);
            this.expensesEmptyView.setHeader(this.getRoot().getResources().getString(R.string.expense_list_empty_state_title));
            this.expensesEmptyView.setDescription(this.getRoot().getResources().getString(R.string.expense_list_empty_state_description));
            com.evmemex.widget.DatabindingKt.removeIndeterminatePadding(this.loadingPagination, true);
            this.updatingDataState.setTitle(this.getRoot().getResources().getString(R.string.expenses_empty_state_updating_data));
        }
        if ((dirtyFlags & 0xf0L) != 0) {

            // Pushes the label and the formatted amount together into the bold static cell, view
            // 3.
            com.evmemex.rebar.ui.legacy.DatabindingUtilsKt.setStaticValueCellData(this.mboundView3, extensionsSortingGetTotalLabelSorting, extensionsMoneyDisplayTextAsMoneyCompanyCurrencyTotal);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Guarded by the same 0xc0 mask as its computation, so the null left by a skipped
            // computation is never written to the label.
            this.sortContainer.setLabel(sortingLabelSorting);
        }
        // Nested bindings are flushed after this page has pushed values into them, so the header,
        // description, title and label set above show in the same pass.
        executeBindingsOn(sortContainer);
        executeBindingsOn(expensesEmptyView);
        executeBindingsOn(searchEmptyState);
        executeBindingsOn(updatingDataState);
    }
}
