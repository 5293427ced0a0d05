/*
 * Base binding for the reports dashboard page that exposes the dashboard container, its scroll
 * view and the refresh layout, along with one bindable flag, showError. The subclass implements
 * setShowError to record the flag and schedule a rebind. getShowError returns the last value set,
 * or false before any call.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evmemex.reports.ReportsDashboardContainer;

/**
 * Reports dashboard page: the report cards in a scroll view under a refresh layout.
 */
public abstract class PageReportDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ReportsDashboardContainer dashboard;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The subclass's executeBindings reads this flag to set the visibility of both the dashboard and
   * the error text.
   */
  @Bindable
  protected boolean mShowError;

  protected PageReportDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReportsDashboardContainer dashboard,
      NestedScrollView scrollView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboard = dashboard;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setShowError(boolean showError);

  public boolean getShowError() {
    return mShowError;
  }
}
