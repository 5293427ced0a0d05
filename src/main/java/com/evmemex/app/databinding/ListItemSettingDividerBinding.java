/*
 * Declares a divider row binding that has no variables and no views other than its root.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemSettingDividerBinding extends ViewDataBinding {
  protected ListItemSettingDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
