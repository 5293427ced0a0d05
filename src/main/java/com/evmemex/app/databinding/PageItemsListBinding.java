/*
 * Declares the typed view handles for an items list page that can show expense, product or
 * time-tracking empty states, a search empty state, a tabbed toolbar header, a refreshable list
 * and two progress bars. Included layouts are held as their own binding objects and plain widgets
 * directly. There are no bindable variables: the constructor only stores each handle once the base
 * class is set up, and a subclass decides which inflated view fills each argument.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class PageItemsListBinding extends ViewDataBinding {
    @NonNull
    public final IncludeEmptyStateNewBinding expensesEmptyState;
    @NonNull
    public final IncludeToolbarWithTabsBinding header;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final ProgressBar loadingPagination;
    @NonNull
    public final ProgressBar loadingState;
    @NonNull
    public final IncludeEmptyStateNewBinding productsEmptyState;
    @NonNull
    public final IncludeSearchEmptyStateBinding searchEmptyState;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final IncludeEmptyStateNewBinding timeEmptyState;

    protected PageItemsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeEmptyStateNewBinding expensesEmptyState
        , IncludeToolbarWithTabsBinding header
        , androidx.recyclerview.widget.RecyclerView list
        , ProgressBar loadingPagination
        , ProgressBar loadingState
        , IncludeEmptyStateNewBinding productsEmptyState
        , IncludeSearchEmptyStateBinding searchEmptyState
        , SwipeRefreshLayout swipeRefresh
        , IncludeEmptyStateNewBinding timeEmptyState) {
        // The base constructor runs first; the handles are final, so they keep these views for the
        // binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.expensesEmptyState = expensesEmptyState;
        this.header = header;
        this.list = list;
        this.loadingPagination = loadingPagination;
        this.loadingState = loadingState;
        this.productsEmptyState = productsEmptyState;
        this.searchEmptyState = searchEmptyState;
        this.swipeRefresh = swipeRefresh;
        this.timeEmptyState = timeEmptyState;
    }
}
