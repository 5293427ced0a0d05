package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Item tax row. No code reads its views.
 */
public abstract class ListItemInvoiceItemTaxBinding extends ViewDataBinding {
  protected ListItemInvoiceItemTaxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
