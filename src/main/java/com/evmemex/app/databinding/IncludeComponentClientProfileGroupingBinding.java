package com.evmemex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Document filter sheet: the group the filter options are added to and the confirm button.
 */
public abstract class IncludeComponentClientProfileGroupingBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup filterBySection;

  @NonNull
  public final Button positiveButton;

  protected IncludeComponentClientProfileGroupingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup filterBySection, Button positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterBySection = filterBySection;
    this.positiveButton = positiveButton;
  }
}
