/*
 * Abstract binding for a settings row that exposes its action button as value and keeps the bound
 * TertiaryActionSetting in mSetting. A subclass supplies setSetting and writes the views, and
 * getSetting returns whatever was last stored, which is null until a setting is passed in.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.gemini.interop.LowEmphasisActionButtonXML;
import com.evmemex.settings.types.TertiaryActionSetting;

/**
 * Setting row with a title and a tertiary action button; the setting labels the button.
 */
public abstract class ListItemSettingTertiaryActionBinding extends ViewDataBinding {
  @NonNull
  public final LowEmphasisActionButtonXML value;

  @Bindable
  protected TertiaryActionSetting mSetting;

  protected ListItemSettingTertiaryActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LowEmphasisActionButtonXML value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.value = value;
  }

  /**
   * The implementation stores the setting, marks it dirty and schedules a rebind, and null is
   * accepted.
   */
  public abstract void setSetting(@Nullable TertiaryActionSetting setting);

  @Nullable
  public TertiaryActionSetting getSetting() {
    return mSetting;
  }
}
