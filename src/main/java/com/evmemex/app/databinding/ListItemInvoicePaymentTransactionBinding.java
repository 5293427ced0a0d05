/*
 * Declares the bindable transaction and locale for a payment transaction row. The setters are
 * abstract, and the getters return whatever the subclass last stored, which is null before any
 * set.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Payable;

import java.util.Locale;

public abstract class ListItemInvoicePaymentTransactionBinding extends ViewDataBinding {
  @Bindable
  protected Payable.Payments.Transaction mTransaction;

  @Bindable
  protected Locale mLocale;

  protected ListItemInvoicePaymentTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTransaction(@Nullable Payable.Payments.Transaction transaction);

  public abstract void setLocale(@Nullable Locale locale);

  @Nullable
  public Payable.Payments.Transaction getTransaction() {
    return mTransaction;
  }

  @Nullable
  public Locale getLocale() {
    return mLocale;
  }
}
