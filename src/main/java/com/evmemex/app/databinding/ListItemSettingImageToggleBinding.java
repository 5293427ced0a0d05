/*
 * Declares the image toggle row binding, which exposes the included switch-with-description
 * binding and holds the ImageToggle that subclasses receive through setImageToggle.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evmemex.settings.types.ImageToggle;

public abstract class ListItemSettingImageToggleBinding extends ViewDataBinding {
  /**
   * Nested binding for the included switch layout, reached through this field by callers and
   * subclasses.
   */
  public final IncludeInputSwitchWithDescriptionBinding toggleWrapper;

  protected ImageToggle mImageToggle;

  protected ListItemSettingImageToggleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeInputSwitchWithDescriptionBinding toggleWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleWrapper = toggleWrapper;
  }

  public abstract void setImageToggle(ImageToggle imageToggle);
}
