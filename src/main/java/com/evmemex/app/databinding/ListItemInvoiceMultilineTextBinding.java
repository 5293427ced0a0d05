package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Multi-line text row. No code reads its views.
 */
public abstract class ListItemInvoiceMultilineTextBinding extends ViewDataBinding {
  protected ListItemInvoiceMultilineTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
