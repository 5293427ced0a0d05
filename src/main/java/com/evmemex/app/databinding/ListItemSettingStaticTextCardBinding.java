/*
 * Abstract holder of a StaticText for a setting row drawn on a card; the subclass implements
 * setText and decides how the value is shown, while getText returns the stored value or null.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.settings.types.StaticText;

/**
 * Static text setting shown on a card.
 */
public abstract class ListItemSettingStaticTextCardBinding extends ViewDataBinding {
  @Bindable
  protected StaticText mText;

  protected ListItemSettingStaticTextCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable StaticText text);

  @Nullable
  public StaticText getText() {
    return mText;
  }
}
