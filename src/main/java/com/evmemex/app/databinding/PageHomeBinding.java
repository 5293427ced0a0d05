/*
 * Holds the home page views callers wire up: the refresh layout and its list, the floating create
 * button, the five create entries and the overlay. Every field is final and is set once in the
 * constructor from views the subclass finds in the inflated layout. No variable is bound to any of
 * them.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Home page: the home list under a refresh layout, the create button with its menu and the dim
 * overlay shown while the menu is open.
 */
public abstract class PageHomeBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton create;

  @NonNull
  public final TextView createClient;

  @NonNull
  public final TextView createEstimate;

  @NonNull
  public final TextView createExpense;

  @NonNull
  public final TextView createInvoice;

  @NonNull
  public final TextView createJob;

  @NonNull
  public final FrameLayout dimOverlay;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Parameters follow the alphabetical order of the fields, not layout order, so the subclass must
   * pass each view from its matching slot.
   */
  protected PageHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton create,
      TextView createClient, TextView createEstimate,
      TextView createExpense, TextView createInvoice,
      TextView createJob, FrameLayout dimOverlay,
      RecyclerView list,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.create = create;
    this.createClient = createClient;
    this.createEstimate = createEstimate;
    this.createExpense = createExpense;
    this.createInvoice = createInvoice;
    this.createJob = createJob;
    this.dimOverlay = dimOverlay;
    this.list = list;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
