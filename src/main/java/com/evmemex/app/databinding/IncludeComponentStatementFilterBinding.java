/*
 * Holds direct references to a RadioGroup, two RadioButtons and a Button, all supplied by the
 * subclass constructor and exposed as public final fields. It declares no bindable variables, so
 * callers work with these views directly to check and read the options and to handle the button.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Statement filter sheet: all or unpaid, and the confirm button.
 */
public abstract class IncludeComponentStatementFilterBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton filterAll;

  @NonNull
  public final RadioGroup filterByType;

  @NonNull
  public final RadioButton filterUnpaid;

  @NonNull
  public final Button positiveButton;

  protected IncludeComponentStatementFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton filterAll, RadioGroup filterByType,
      RadioButton filterUnpaid, Button positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterAll = filterAll;
    this.filterByType = filterByType;
    this.filterUnpaid = filterUnpaid;
    this.positiveButton = positiveButton;
  }
}
