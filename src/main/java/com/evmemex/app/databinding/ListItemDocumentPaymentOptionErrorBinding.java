/*
 * Keeps a reference to the one error cell view of a row layout so that code holding the binding
 * can reach it. The row itself binds no variables.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evmemex.rebar.ui.widgets.payments.PaymentMethodErrorCell;

/**
 * Payment method error row of the document editor.
 */
public abstract class ListItemDocumentPaymentOptionErrorBinding extends ViewDataBinding {
  /**
   * This field is final and assigned only in the constructor, from the views mapped at inflation,
   * so a rebind never replaces the cell.
   */
  @NonNull
  public final PaymentMethodErrorCell paymentMethodError;

  protected ListItemDocumentPaymentOptionErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PaymentMethodErrorCell paymentMethodError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentMethodError = paymentMethodError;
  }
}
