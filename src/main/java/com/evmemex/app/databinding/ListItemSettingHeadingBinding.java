/*
 * Declares a heading row binding that holds the Heading whose title subclasses show, set through
 * setHeading.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evmemex.settings.types.Heading;

public abstract class ListItemSettingHeadingBinding extends ViewDataBinding {
  protected Heading mHeading;

  protected ListItemSettingHeadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeading(Heading heading);
}
