/*
 * Declares the abstract data-binding holder for a tracked-time sorting and filtering panel, with
 * two radio groups, three nested radio-option bindings and a confirm button. Every field is final
 * and set only in the constructor, so a subclass supplies all view references through super(...)
 * and adds the binding logic itself.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeComponentTrackedTimeGroupingBinding extends ViewDataBinding {
  @NonNull
  public final IncludeComponentSortingGroupingRadioBinding filterAllYears;

  @NonNull
  public final RadioGroup filterBySection;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final IncludeComponentSortingGroupingRadioBinding sortClient;

  @NonNull
  public final IncludeComponentSortingGroupingRadioBinding sortDate;

  @NonNull
  public final RadioGroup sortedBySection;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding before storing the
   * views.
   */
  protected IncludeComponentTrackedTimeGroupingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeComponentSortingGroupingRadioBinding filterAllYears,
      RadioGroup filterBySection, Button positiveButton,
      IncludeComponentSortingGroupingRadioBinding sortClient,
      IncludeComponentSortingGroupingRadioBinding sortDate, RadioGroup sortedBySection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterAllYears = filterAllYears;
    this.filterBySection = filterBySection;
    this.positiveButton = positiveButton;
    this.sortClient = sortClient;
    this.sortDate = sortDate;
    this.sortedBySection = sortedBySection;
  }
}
