/*
 * Abstract binding for the non-date filter page. It exposes five radio-option include bindings and
 * the RadioGroup holding them as final fields, set once by the constructor after it passes the
 * binding component, root and local field count to ViewDataBinding.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PageReportsFilterNonDateBinding extends ViewDataBinding {
  @NonNull
  public final IncludeComponentSortingGroupingRadioBinding allTime;

  @NonNull
  public final IncludeComponentSortingGroupingRadioBinding currentMonth;

  @NonNull
  public final IncludeComponentSortingGroupingRadioBinding currentQuarter;

  @NonNull
  public final IncludeComponentSortingGroupingRadioBinding currentYear;

  @NonNull
  public final IncludeComponentSortingGroupingRadioBinding custom;

  @NonNull
  public final RadioGroup radioOptions;

  /**
   * The caller supplies each include in this parameter order, which need not match the order of
   * the includes in the layout.
   */
  protected PageReportsFilterNonDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeComponentSortingGroupingRadioBinding allTime,
      IncludeComponentSortingGroupingRadioBinding currentMonth,
      IncludeComponentSortingGroupingRadioBinding currentQuarter,
      IncludeComponentSortingGroupingRadioBinding currentYear,
      IncludeComponentSortingGroupingRadioBinding custom, RadioGroup radioOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allTime = allTime;
    this.currentMonth = currentMonth;
    this.currentQuarter = currentQuarter;
    this.currentYear = currentYear;
    this.custom = custom;
    this.radioOptions = radioOptions;
  }
}
