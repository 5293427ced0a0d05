/*
 * Holds the views of the reports date filter page and three bindable variables: the selected
 * increment, the list of increments and the mapping used to render them. A subclass constructor
 * supplies the two included bindings and the year layout. The subclass also implements the setters
 * so that a change triggers a rebind. The getters here only return the stored value, which is null
 * until a setter runs.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Date filter page of the reports.
 */
public abstract class PageReportsFilterDateBinding extends ViewDataBinding {
  @NonNull
  public final com.evmemex.app.databinding.IncludeComponentReportsFilterCheckboxRowBinding allYears;

  @NonNull
  public final com.evmemex.app.databinding.IncludeInputSpinnerBinding incrementSpinner;

  @NonNull
  public final android.widget.LinearLayout optionYears;

  /**
   * Protected and marked bindable so the implementing subclass can write it from its setter, while
   * layout expressions read it through the getter.
   */
  @Bindable
  protected com.evmemex.datastore.model.ReportsEntity.ReportsDateRangeFilter.Increment mSelectedIncrement;

  @Bindable
  protected java.util.List mIncrements;

  @Bindable
  protected com.evmemex.widget.ItemMappingArrayAdapter.Mapping mIncrementMapping;

  /**
   * The views arrive already resolved and cast by the subclass, so this constructor only stores
   * them and does no lookup or null check of its own.
   */
  protected PageReportsFilterDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.evmemex.app.databinding.IncludeComponentReportsFilterCheckboxRowBinding allYears,
      com.evmemex.app.databinding.IncludeInputSpinnerBinding incrementSpinner,
      android.widget.LinearLayout optionYears) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allYears = allYears;
    this.incrementSpinner = incrementSpinner;
    this.optionYears = optionYears;
  }

  public abstract void setSelectedIncrement(@Nullable com.evmemex.datastore.model.ReportsEntity.ReportsDateRangeFilter.Increment selectedIncrement);

  @Nullable
  public com.evmemex.datastore.model.ReportsEntity.ReportsDateRangeFilter.Increment getSelectedIncrement() {
    return mSelectedIncrement;
  }

  public abstract void setIncrements(@Nullable java.util.List increments);

  @Nullable
  public java.util.List getIncrements() {
    return mIncrements;
  }

  public abstract void setIncrementMapping(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping incrementMapping);

  @Nullable
  public com.evmemex.widget.ItemMappingArrayAdapter.Mapping getIncrementMapping() {
    return mIncrementMapping;
  }
}
