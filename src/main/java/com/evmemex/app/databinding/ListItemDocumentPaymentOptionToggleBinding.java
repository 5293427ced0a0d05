/*
 * Keeps a reference to the one toggle view of a row layout so that code holding the binding can
 * reach it. The row binds no variables.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evmemex.rebar.ui.widgets.payments.PaymentMethodToggle;

/**
 * Payment method toggle row of the document editor.
 */
public abstract class ListItemDocumentPaymentOptionToggleBinding extends ViewDataBinding {
  @NonNull
  public final PaymentMethodToggle paymentMethodToggle;

  /**
   * The toggle comes from slot 1 of the mapped views. It is stored in a final field, so it stays
   * the same view for the life of the binding.
   */
  protected ListItemDocumentPaymentOptionToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PaymentMethodToggle paymentMethodToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentMethodToggle = paymentMethodToggle;
  }
}
