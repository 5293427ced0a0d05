/*
 * Data-binding base for the product list screen. It holds the list and its swipe-to-refresh
 * container, two progress bars, a create button, a toggle bar, and six included bindings: the
 * toolbar, the toggle row and four empty states. It declares no binding variables. Subclasses
 * supply every view and included binding through the constructor.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class PageProductListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton create;

  @NonNull
  public final IncludeEmptyStateNewBinding emptyState;

  @NonNull
  public final IncludeEmptyTabStateBinding emptyTabState;

  /**
   * Included toolbar-with-tabs binding. The subclass runs its pending bindings on every pass of
   * its own.
   */
  @NonNull
  public final IncludeToolbarWithTabsBinding header;

  @NonNull
  public final RecyclerView list;

  /**
   * Separate from loadingState. The subclass configures this bar's indeterminate padding on a full
   * rebind.
   */
  @NonNull
  public final ProgressBar loadingPagination;

  @NonNull
  public final ProgressBar loadingState;

  @NonNull
  public final IncludeTappableToggleRowBinding saveItemsToggle;

  @NonNull
  public final IncludeSearchEmptyStateBinding searchEmptyState;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppBarLayout toggleBar;

  @NonNull
  public final IncludeEmptyStateUpdatingDataBinding updatingDataState;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The remaining arguments are stored as
   * given, without null checks.
   */
  protected PageProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton create, IncludeEmptyStateNewBinding emptyState,
      IncludeEmptyTabStateBinding emptyTabState, IncludeToolbarWithTabsBinding header,
      RecyclerView list, ProgressBar loadingPagination, ProgressBar loadingState,
      IncludeTappableToggleRowBinding saveItemsToggle, IncludeSearchEmptyStateBinding searchEmptyState,
      SwipeRefreshLayout swipeRefresh, AppBarLayout toggleBar,
      IncludeEmptyStateUpdatingDataBinding updatingDataState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.create = create;
    this.emptyState = emptyState;
    this.emptyTabState = emptyTabState;
    this.header = header;
    this.list = list;
    this.loadingPagination = loadingPagination;
    this.loadingState = loadingState;
    this.saveItemsToggle = saveItemsToggle;
    this.searchEmptyState = searchEmptyState;
    this.swipeRefresh = swipeRefresh;
    this.toggleBar = toggleBar;
    this.updatingDataState = updatingDataState;
  }
}
