/*
 * Abstract data-binding holder for an item's quantity input and rate-amount money input, with the
 * same currency and view-state variables as the quantity-price holder. The constructor only stores
 * the two nested bindings. The abstract setters leave storing mCurrencyCode and mViewState, and
 * scheduling rebinds, to a subclass.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.document.item.EditItemViewState;

import java.util.Currency;

public abstract class IncludeEditDocumentItemQuantityRateAmountBinding extends ViewDataBinding {
  @NonNull
  public final IncludeInputQuantityBinding inputQuantity;

  @NonNull
  public final IncludeInputMoneyBinding inputRateAmount;

  protected Currency mCurrencyCode;

  protected EditItemViewState mViewState;

  protected IncludeEditDocumentItemQuantityRateAmountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeInputQuantityBinding inputQuantity,
      IncludeInputMoneyBinding inputRateAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputQuantity = inputQuantity;
    this.inputRateAmount = inputRateAmount;
  }

  public abstract void setCurrencyCode(@Nullable Currency currencyCode);

  public abstract void setViewState(@Nullable EditItemViewState viewState);
}
