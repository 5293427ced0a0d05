/*
 * Holds the typed views of the company profile page that callers reach directly: the empty-state
 * include binding, the footer button, the refresh layout around the settings list, and the tab
 * row. Only the constructor assigns them, so each reference stays fixed for the life of the
 * binding.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evmemex.rebar.ui.components.buttons.EmphasisSmallButton;
import com.evmemex.widget.I2GTabLayout;

/**
 * Company profile page: tabs, the settings list under a refresh layout, the empty state and a
 * footer button.
 */
public abstract class PageCompanyProfile2Binding extends ViewDataBinding {
  /**
   * Binding of the included empty-state layout rather than a plain view, so its own views are
   * reached through it.
   */
  @NonNull
  public final IncludeEmptyStateNewBinding emptyState;

  @NonNull
  public final EmphasisSmallButton footerButton;

  /**
   * Wraps the settings list and provides pull-to-refresh for it.
   */
  @NonNull
  public final SwipeRefreshLayout reviewSwipeRefresh;

  @NonNull
  public final RecyclerView settingsList;

  @NonNull
  public final I2GTabLayout tabs;

  /**
   * Subclasses pass the views in the order of these parameters, after the usual component, root
   * and observable field count.
   */
  protected PageCompanyProfile2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeEmptyStateNewBinding emptyState,
      EmphasisSmallButton footerButton,
      SwipeRefreshLayout reviewSwipeRefresh,
      RecyclerView settingsList,
      I2GTabLayout tabs) {
    // The base class must be set up before the final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.footerButton = footerButton;
    this.reviewSwipeRefresh = reviewSwipeRefresh;
    this.settingsList = settingsList;
    this.tabs = tabs;
  }
}
