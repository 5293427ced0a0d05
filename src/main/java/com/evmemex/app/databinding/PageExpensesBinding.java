/*
 * Declares the expenses list page's view handles, including four included sub-layout bindings,
 * plus three nullable variables that feed the total row and the sort label. The subclass
 * implements the setters, which store a value and schedule a rebind. The getters only return the
 * stored fields, so they reflect the last value set even before the views are updated.
 */
package com.evmemex.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evmemex.datastore.model.Expense;

import java.util.Currency;

public abstract class PageExpensesBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton create;

  @NonNull
  public final IncludeEmptyStateNewBinding expensesEmptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingPagination;

  @NonNull
  public final ProgressBar loadingState;

  @NonNull
  public final IncludeSearchEmptyStateBinding searchEmptyState;

  @NonNull
  public final IncludeSortFilterRowBinding sortContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final FrameLayout totalContainer;

  @NonNull
  public final IncludeEmptyStateUpdatingDataBinding updatingDataState;

  /**
   * Currency used to format mTotal; either may be null, and the subclass passes both together to
   * the money formatter.
   */
  protected Currency mCompanyCurrency;

  protected Long mTotal;

  /**
   * Chooses both the total row's label and the sort row's label in the subclass.
   */
  protected Expense.Sorting mSorting;

  protected PageExpensesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton create, IncludeEmptyStateNewBinding expensesEmptyView,
      RecyclerView list, ProgressBar loadingPagination, ProgressBar loadingState,
      IncludeSearchEmptyStateBinding searchEmptyState, IncludeSortFilterRowBinding sortContainer,
      SwipeRefreshLayout swipeRefresh, FrameLayout totalContainer,
      IncludeEmptyStateUpdatingDataBinding updatingDataState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.create = create;
    this.expensesEmptyView = expensesEmptyView;
    this.list = list;
    this.loadingPagination = loadingPagination;
    this.loadingState = loadingState;
    this.searchEmptyState = searchEmptyState;
    this.sortContainer = sortContainer;
    this.swipeRefresh = swipeRefresh;
    this.totalContainer = totalContainer;
    this.updatingDataState = updatingDataState;
  }

  public abstract void setCompanyCurrency(Currency companyCurrency);

  @Nullable
  public Currency getCompanyCurrency() {
    return mCompanyCurrency;
  }

  public abstract void setTotal(Long total);

  @Nullable
  public Long getTotal() {
    return mTotal;
  }

  public abstract void setSorting(Expense.Sorting sorting);

  @Nullable
  public Expense.Sorting getSorting() {
    return mSorting;
  }
}
