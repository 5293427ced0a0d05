/*
 * Declares the views and bound variables of the unmatched transactions list page, and leaves the
 * variable setters to a subclass that updates the views when a value changes. The constructor
 * takes views that are already mapped and stores them in final fields. The protected m-fields hold
 * the latest variable values: the subclass writes them in its setters and reads them when it
 * rebinds. The getters return these values as stored.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.datastore.model.DocumentSorting;
import com.evmemex.document.DocumentList;

public abstract class PageUnmatchedTransactionsListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Included layouts are exposed as their own binding objects, so callers reach their inner
     * views through them.
     */
    @NonNull
    public final com.evmemex.app.databinding.IncludeEmptyStateNewBinding emptyState;
            @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
        @NonNull
    public final android.widget.ProgressBar loadingState;
        @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
        @NonNull
    public final android.widget.FrameLayout totalContainer;
        @NonNull
    public final com.evmemex.app.databinding.IncludeEmptyStateUpdatingDataBinding updatingDataState;

    // variables
protected int mEmptyStateImageRes;
        /**
         * The subclass treats a null total state as not loading, with a zero amount and no
         * currency.
         */
        @Nullable
protected DocumentList.TotalState mTotalState;
        @Nullable
protected CharSequence mEmptyStateDescription;
        @Nullable
protected CharSequence mEmptyStateUpdatingDataTitle;
        @Nullable
protected DocumentSorting mSorting;
        @Nullable
protected CharSequence mTotalLabel;
        @Nullable
protected CharSequence mEmptyStateHeader;
/**
 * Controls whether the total container is shown; it is false until set.
 */
protected boolean mTotalVisible;

    /**
     * _localFieldCount goes to the base data binding class. The views arrive already cast by the
     * subclass from its mapped bindings array.
     */
    protected PageUnmatchedTransactionsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evmemex.app.databinding.IncludeEmptyStateNewBinding emptyState
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.ProgressBar loadingState
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , android.widget.FrameLayout totalContainer
        , com.evmemex.app.databinding.IncludeEmptyStateUpdatingDataBinding updatingDataState
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState;
        this.list = list;
        this.loadingState = loadingState;
        this.swipeRefresh = swipeRefresh;
        this.totalContainer = totalContainer;
        this.updatingDataState = updatingDataState;
    }

    /**
     * The subclass implements these setters. Each one also marks its dirty bit and requests a
     * rebind.
     */
    public abstract void setTotalState(@Nullable DocumentList.TotalState TotalState);
    public abstract void setEmptyStateDescription(@Nullable CharSequence EmptyStateDescription);
    public abstract void setEmptyStateUpdatingDataTitle(@Nullable CharSequence EmptyStateUpdatingDataTitle);
    public abstract void setEmptyStateHeader(@Nullable CharSequence EmptyStateHeader);
    public abstract void setTotalVisible(boolean TotalVisible);
    @Nullable
    public DocumentList.TotalState getTotalState() {
        return mTotalState;
    }
    @Nullable
    public CharSequence getEmptyStateDescription() {
        return mEmptyStateDescription;
    }
    @Nullable
    public CharSequence getEmptyStateUpdatingDataTitle() {
        return mEmptyStateUpdatingDataTitle;
    }
    @Nullable
    public CharSequence getEmptyStateHeader() {
        return mEmptyStateHeader;
    }
    public boolean getTotalVisible() {
        return mTotalVisible;
    }

}
