package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Invoice breakdown container. No code reads its views.
 */
public abstract class DatabindingInvoiceBreakdownBinding extends ViewDataBinding {
  protected DatabindingInvoiceBreakdownBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
