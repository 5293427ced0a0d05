/*
 * Declares the bound views and the bindable sorting value of the client list page, and leaves
 * setSorting to a subclass that also schedules rebinding. Each public field is a direct reference
 * to a view, or to an included layout's binding, fixed once at construction.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evmemex.datastore.model.Client;
import com.evmemex.rebar.ui.components.message.ActionAlert;

public abstract class PageClientListBinding extends ViewDataBinding {
  /**
   * PageClientListBindingImpl.setSorting writes this field; getSorting just returns it, so it may
   * be null.
   */
  @Bindable
  protected Client.Sorting mSorting;

  public final ActionAlert bannerItem;

  /**
   * The include-typed fields (empty state, search-empty state, sort row, updating-data state) are
   * bindings with their own setters, not plain views.
   */
  public final IncludeEmptyStateNewBinding clientsEmptyState;

  public final FloatingActionButton create;

  public final RecyclerView list;

  public final ProgressBar loadingPagination;

  public final ProgressBar loadingState;

  public final IncludeSearchEmptyStateBinding searchEmptyState;

  public final IncludeSortFilterRowBinding sortContainer;

  public final SwipeRefreshLayout swipeRefresh;

  public final IncludeEmptyStateUpdatingDataBinding updatingDataState;

  protected PageClientListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionAlert bannerItem, IncludeEmptyStateNewBinding clientsEmptyState,
      FloatingActionButton create, RecyclerView list, ProgressBar loadingPagination,
      ProgressBar loadingState, IncludeSearchEmptyStateBinding searchEmptyState,
      IncludeSortFilterRowBinding sortContainer, SwipeRefreshLayout swipeRefresh,
      IncludeEmptyStateUpdatingDataBinding updatingDataState) {
    // Only references are stored; no view is read or changed here.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerItem = bannerItem;
    this.clientsEmptyState = clientsEmptyState;
    this.create = create;
    this.list = list;
    this.loadingPagination = loadingPagination;
    this.loadingState = loadingState;
    this.searchEmptyState = searchEmptyState;
    this.sortContainer = sortContainer;
    this.swipeRefresh = swipeRefresh;
    this.updatingDataState = updatingDataState;
  }

  public abstract void setSorting(@Nullable Client.Sorting sorting);

  @Nullable
  public Client.Sorting getSorting() {
    return mSorting;
  }
}
