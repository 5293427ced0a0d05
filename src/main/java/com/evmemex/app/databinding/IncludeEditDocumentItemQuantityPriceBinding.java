/*
 * Abstract data-binding holder for an item's quantity and price inputs, exposing the two nested
 * input bindings plus the currency and view-state variables. The setters are abstract, so the
 * logic that reads mCurrencyCode and mViewState lives in a subclass.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.document.item.EditItemViewState;

import java.util.Currency;

public abstract class IncludeEditDocumentItemQuantityPriceBinding extends ViewDataBinding {
  @NonNull
  public final IncludeInputMoneyBinding inputPrice;

  @NonNull
  public final IncludeInputQuantityBinding inputQuantity;

  protected Currency mCurrencyCode;

  protected EditItemViewState mViewState;

  protected IncludeEditDocumentItemQuantityPriceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeInputMoneyBinding inputPrice,
      IncludeInputQuantityBinding inputQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputPrice = inputPrice;
    this.inputQuantity = inputQuantity;
  }

  public abstract void setCurrencyCode(@Nullable Currency currencyCode);

  public abstract void setViewState(@Nullable EditItemViewState viewState);
}
