/*
 * Holds the hour and minute NumberPickers of a duration picker layout as public final fields. A
 * data binding subclass finds the two views and passes them to the constructor with the hour first
 * and the minute second.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Duration picker dialog body: an hour and a minute picker.
 */
public abstract class DialogDurationPickerBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker hour;

  @NonNull
  public final NumberPicker minute;

  protected DialogDurationPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker hour, NumberPicker minute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hour = hour;
    this.minute = minute;
  }
}
