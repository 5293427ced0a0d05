/*
 * Holds the three views of the invoice payment history page, namely a floating action button, a
 * list and a swipe-to-refresh layout; it declares no bindable variables, so a subclass only has to
 * map views.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class PageInvoicePaymentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton create;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Each view argument is stored in the field of the same name, and _localFieldCount goes straight
   * to ViewDataBinding.
   */
  protected PageInvoicePaymentHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton create, RecyclerView list,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.create = create;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
  }
}
