/*
 * Exposes the three views of the home insights row as public final fields: a header cell, an alert
 * card and a secondary card. A data binding subclass finds the views and passes them to the
 * constructor.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evmemex.rebar.ui.widgets.insights.AlertInsightCard;
import com.evmemex.rebar.ui.widgets.insights.SecondaryInsightCard;
import com.evmemex.rebar.ui.widgets.insights.cells.InsightHeaderCell;

/**
 * Home insights row: a header cell and two metric cards, of which the caller shows one.
 */
public abstract class DatabindingInsightContainerBinding extends ViewDataBinding {
  @NonNull
  public final AlertInsightCard alertInsightsCard;

  @NonNull
  public final InsightHeaderCell headerCell;

  @NonNull
  public final SecondaryInsightCard secondaryInsightsCard;

  /**
   * The argument order is alert card, header cell, then secondary card. The fields are assigned
   * only here, so subclasses must pass the views in exactly this order.
   */
  protected DatabindingInsightContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlertInsightCard alertInsightsCard,
      InsightHeaderCell headerCell,
      SecondaryInsightCard secondaryInsightsCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertInsightsCard = alertInsightsCard;
    this.headerCell = headerCell;
    this.secondaryInsightsCard = secondaryInsightsCard;
  }
}
