/*
 * Exposes a radio group with two RadioButton options and a confirm Button as public final fields.
 * No bindable state is held here, so callers work on these views directly.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Client sort sheet: the sort options and the confirm button.
 */
public abstract class IncludeComponentClientGroupingBinding extends ViewDataBinding {
  @NonNull
  public final Button positiveButton;

  @NonNull
  public final RadioButton sortAlphabetically;

  @NonNull
  public final RadioButton sortByBalanceDue;

  @NonNull
  public final RadioGroup sortedBySection;

  /**
   * Stores each view as passed. The Impl supplies them in the order button, the two radio buttons,
   * then the group.
   */
  protected IncludeComponentClientGroupingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button positiveButton, RadioButton sortAlphabetically,
      RadioButton sortByBalanceDue, RadioGroup sortedBySection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.sortAlphabetically = sortAlphabetically;
    this.sortByBalanceDue = sortByBalanceDue;
    this.sortedBySection = sortedBySection;
  }
}
