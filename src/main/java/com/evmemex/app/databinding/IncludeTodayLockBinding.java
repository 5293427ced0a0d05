package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Locked state of the today page; only its root is shown or hidden.
 */
public abstract class IncludeTodayLockBinding extends ViewDataBinding {
  protected IncludeTodayLockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
