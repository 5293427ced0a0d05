/*
 * Abstract binding for a discount row that wraps an included discount widget binding and holds the
 * document in mDocument; this base declares no setter or getter for it.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Document;

public abstract class ListItemDiscountBinding extends ViewDataBinding {
  @NonNull
  public final WidgetDiscountBinding invoiceItemDiscount;

  protected ListItemDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WidgetDiscountBinding invoiceItemDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invoiceItemDiscount = invoiceItemDiscount;
  }

  protected Document mDocument;
}
