/*
 * Base binding for the report page that holds fixed references to ten views. These are the filter
 * text, the loading indicator, the error state with its retry button, the empty-state text, the
 * view switcher, and the table and the visual report with their containers. The protected
 * constructor only assigns what a subclass passes in, so each field refers to the view that
 * subclass located in the inflated layout.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evmemex.reports.ReportsDashboardContainer;
import com.inqbarna.tablefixheaders.TableFixHeaders;

/**
 * Report page: filter line, loading, error and empty states, and a switcher between the table and
 * the visual report.
 */
public abstract class PageReportViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorState;

  @NonNull
  public final TextView filter;

  @NonNull
  public final TextView noData;

  @NonNull
  public final ProgressBar reportLoadingState;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TableFixHeaders table;

  @NonNull
  public final FrameLayout tableContainer;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  @NonNull
  public final ScrollView visual;

  @NonNull
  public final ReportsDashboardContainer visualContent;

  /**
   * Parameters follow the alphabetical order of the field names, not the order the views appear in
   * the layout. A subclass must therefore match them by name rather than by position in the view
   * tree.
   */
  protected PageReportViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorState, TextView filter,
      TextView noData, ProgressBar reportLoadingState,
      Button retryButton, TableFixHeaders table,
      FrameLayout tableContainer, ViewSwitcher viewSwitcher,
      ScrollView visual, ReportsDashboardContainer visualContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorState = errorState;
    this.filter = filter;
    this.noData = noData;
    this.reportLoadingState = reportLoadingState;
    this.retryButton = retryButton;
    this.table = table;
    this.tableContainer = tableContainer;
    this.viewSwitcher = viewSwitcher;
    this.visual = visual;
    this.visualContent = visualContent;
  }
}
