/*
 * Holds the views of a layout with two RadioGroups and a Button as public final fields, plus
 * filterAllYears. That field is a nested IncludeComponentSortingGroupingRadioBinding rather than a
 * view. No bindable state is declared, so callers read and change the views directly.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Document sort dialog: the filter section, the sorted-by section and the confirm button.
 */
public abstract class IncludeComponentDocumentGroupingBinding extends ViewDataBinding {
  @NonNull
  public final com.evmemex.app.databinding.IncludeComponentSortingGroupingRadioBinding filterAllYears;

  @NonNull
  public final android.widget.RadioGroup filterBySection;

  @NonNull
  public final android.widget.Button positiveButton;

  @NonNull
  public final android.widget.RadioGroup sortedBySection;

  /**
   * The nested binding is stored as passed, the same as the three views.
   */
  protected IncludeComponentDocumentGroupingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.evmemex.app.databinding.IncludeComponentSortingGroupingRadioBinding filterAllYears,
      android.widget.RadioGroup filterBySection,
      android.widget.Button positiveButton,
      android.widget.RadioGroup sortedBySection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterAllYears = filterAllYears;
    this.filterBySection = filterBySection;
    this.positiveButton = positiveButton;
    this.sortedBySection = sortedBySection;
  }
}
