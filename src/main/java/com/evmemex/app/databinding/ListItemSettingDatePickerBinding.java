/*
 * Declares the date-picker setting row binding, which exposes the included spinner-style input
 * binding and holds the DatePicker that subclasses receive through setSetting.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evmemex.settings.types.DatePicker;

public abstract class ListItemSettingDatePickerBinding extends ViewDataBinding {
  /**
   * Nested binding for the included input; its hint and text come from the setting.
   */
  public final IncludeInputFakeSpinnerBinding dateSetting;

  protected DatePicker mSetting;

  protected ListItemSettingDatePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeInputFakeSpinnerBinding dateSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateSetting = dateSetting;
  }

  public abstract void setSetting(DatePicker setting);
}
