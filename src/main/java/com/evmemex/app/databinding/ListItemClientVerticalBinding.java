package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Vertical client row. No code reads its views.
 */
public abstract class ListItemClientVerticalBinding extends ViewDataBinding {
  protected ListItemClientVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
