/*
 * Connects the insight tab layout to code. inflate attaches the layout's merge children to a
 * parent. bind then finds the tab layout, bar chart, sub label and ctaButton within that parent.
 * It returns a binding that holds them, or throws for the first one that is absent.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.rebar.ui.components.buttons.TertiaryButton;
import com.evmemex.rebar.ui.widgets.insights.InsightBarChart;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.evmemex.rebar.ui.R;

/**
 * Typed handles to the views of widget_insight_tab (tabLayout, insightBarChart, subLabel, ctaButton). All are required and non-null once bind returns.
 */
public final class WidgetInsightTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final InsightBarChart insightBarChart;

  @NonNull
  public final MaterialTextView subLabel;

  @NonNull
  public final TertiaryButton ctaButton;

  private WidgetInsightTabBinding(@NonNull View rootView,
      @NonNull TabLayout tabLayout,
      @NonNull InsightBarChart insightBarChart,
      @NonNull MaterialTextView subLabel,
      @NonNull TertiaryButton ctaButton) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.insightBarChart = insightBarChart;
    this.subLabel = subLabel;
    this.ctaButton = ctaButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInsightTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the annotation alone is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>, so it is inflated into parent, which bind then treats as the root.
    inflater.inflate(R.layout.widget_insight_tab, parent);
    // The parent is bound rather than an inflated child, because the merge layout adds its views
    // to the parent.
    return bind(parent);
  }

  @NonNull
  public static WidgetInsightTabBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a lookup returns null and the block is left,
    // id names that view. For example, with tab_layout and insight_bar_chart found but sub_label
    // absent, id stays R.id.sub_label and cta_button is never searched.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.insight_bar_chart;
      // The lookup searches the root's children and their subtrees, so these views may sit at any
      // depth below rootView.
      InsightBarChart insightBarChart = ViewBindings.findChildViewById(rootView, id);
      if (insightBarChart == null) {
        break missingId;
      }

      id = R.id.sub_label;
      MaterialTextView subLabel = ViewBindings.findChildViewById(rootView, id);
      if (subLabel == null) {
        break missingId;
      }

      id = R.id.cta_button;
      TertiaryButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      return new WidgetInsightTabBinding(rootView, tabLayout, insightBarChart, subLabel, ctaButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
