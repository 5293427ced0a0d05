/*
 * Abstract data-binding class for the page_notifications layout, exposing the included empty-state
 * binding, the list and the swipe-refresh container. The fields are supplied by a subclass
 * constructor. Both inflate overloads go through ViewDataBinding.inflateInternal, which inflates
 * the layout and returns its binding.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evmemex.invoice2goplus.R;

public abstract class PageNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final IncludeEmptyStateNewBinding emptyState;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * _localFieldCount sets how many observable fields the base class tracks for this binding.
   */
  protected PageNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeEmptyStateNewBinding emptyState, RecyclerView list, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static PageNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent, which may be null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged, so unlike the view bindings above, attaching
    // happens during inflation.
    return ViewDataBinding.<PageNotificationsBinding>inflateInternal(inflater, R.layout.page_notifications, root, attachToRoot, component);
  }
}
