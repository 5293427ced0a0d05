package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Tax rate row. No code reads its views.
 */
public abstract class ListItemTaxRateBinding extends ViewDataBinding {
  protected ListItemTaxRateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
