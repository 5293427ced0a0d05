package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Accumulative tax row. No code reads its views.
 */
public abstract class ListItemTaxAccumulativeBinding extends ViewDataBinding {
  protected ListItemTaxAccumulativeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
