/*
 * Abstract data-binding base for the tracked-time list page: it exposes the page's views, such as
 * the tab row, the swipe-refresh list, two progress bars, the create button and sheet and the
 * total container, plus five included bindings, one for the sort and filter row and four
 * empty-state layouts. Two bound variables, sorting and total state, are declared with abstract
 * setters that a concrete subclass implements; the getters only return the stored fields.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evmemex.datastore.model.Time;
import com.evmemex.trackedtime.TrackedTimeList;
import com.evmemex.widget.I2GTabLayout;

public abstract class PageTrackedTimeListBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout container;

    @NonNull
    public final FloatingActionButton create;

    @NonNull
    public final FrameLayout createSheet;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressBar loadingPagination;

    @NonNull
    public final ProgressBar loadingState;

    @NonNull
    public final IncludeEmptyStateNewBinding pageEmptyView;

    @NonNull
    public final IncludeSearchEmptyStateBinding searchEmptyState;

    @NonNull
    public final IncludeSortFilterRowBinding sortContainer;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final IncludeEmptyTabStateBinding tabEmptyState;

    @NonNull
    public final I2GTabLayout tabs;

    @NonNull
    public final FrameLayout totalContainer;

    @NonNull
    public final IncludeEmptyStateUpdatingDataBinding updatingDataState;

    /**
     * Sort order last stored for getSorting; null until set.
     */
    protected Time.Sorting mSorting;

    /**
     * Total state last stored for getTotalState; null until set.
     */
    protected TrackedTimeList.TotalState mTotalState;

    /**
     * All views arrive already resolved from the subclass constructor; this one only stores them,
     * and _localFieldCount goes straight to ViewDataBinding.
     */
    protected PageTrackedTimeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout container, FloatingActionButton create, FrameLayout createSheet,
            RecyclerView list, ProgressBar loadingPagination, ProgressBar loadingState,
            IncludeEmptyStateNewBinding pageEmptyView, IncludeSearchEmptyStateBinding searchEmptyState,
            IncludeSortFilterRowBinding sortContainer, SwipeRefreshLayout swipeRefresh,
            IncludeEmptyTabStateBinding tabEmptyState, I2GTabLayout tabs,
            FrameLayout totalContainer, IncludeEmptyStateUpdatingDataBinding updatingDataState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.create = create;
        this.createSheet = createSheet;
        this.list = list;
        this.loadingPagination = loadingPagination;
        this.loadingState = loadingState;
        this.pageEmptyView = pageEmptyView;
        this.searchEmptyState = searchEmptyState;
        this.sortContainer = sortContainer;
        this.swipeRefresh = swipeRefresh;
        this.tabEmptyState = tabEmptyState;
        this.tabs = tabs;
        this.totalContainer = totalContainer;
        this.updatingDataState = updatingDataState;
    }

    /**
     * getSorting reads mSorting, so an implementation has to store the value there for it to be
     * returned.
     */
    public abstract void setSorting(@Nullable Time.Sorting sorting);

    @Nullable
    public Time.Sorting getSorting() {
        return mSorting;
    }

    /**
     * getTotalState reads mTotalState, so an implementation has to store the value there for it to
     * be returned.
     */
    public abstract void setTotalState(@Nullable TrackedTimeList.TotalState totalState);

    @Nullable
    public TrackedTimeList.TotalState getTotalState() {
        return mTotalState;
    }
}
