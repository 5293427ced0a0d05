/*
 * Abstract binding for the review-request client page. It holds the empty-state include, an
 * ActionAlert, a RecyclerView and a SwipeRefreshLayout as final fields, which the constructor
 * assigns after passing the component, root and local field count to ViewDataBinding.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evmemex.rebar.ui.components.message.ActionAlert;

public abstract class PageRequestReviewClientBinding extends ViewDataBinding {
  @NonNull
  public final IncludeEmptyStateNewBinding clientsEmptyState;

  @NonNull
  public final ActionAlert informationText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Parameters are ordered by field name, not by position in the layout.
   */
  protected PageRequestReviewClientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeEmptyStateNewBinding clientsEmptyState,
      ActionAlert informationText, RecyclerView list, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clientsEmptyState = clientsEmptyState;
    this.informationText = informationText;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
  }
}
