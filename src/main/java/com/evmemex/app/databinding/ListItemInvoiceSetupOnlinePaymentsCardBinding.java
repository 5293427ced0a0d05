package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Online payments set-up card. No code reads its views.
 */
public abstract class ListItemInvoiceSetupOnlinePaymentsCardBinding extends ViewDataBinding {
  protected ListItemInvoiceSetupOnlinePaymentsCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
