/*
 * Declares the binding for a layout that wraps an included money-input binding and carries its own
 * currency, hint and amount, which the concrete subclass passes on to inputMoney.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.util.Currency;

public abstract class IncludeInputMoneyHalfWidthBinding extends ViewDataBinding {
  /**
   * Supplied already mapped by the subclass constructor, and final, so the same included binding
   * is used for this binding's whole life.
   */
  @NonNull
  public final IncludeInputMoneyBinding inputMoney;

  @Bindable
  protected Currency mCurrency;

  @Bindable
  protected String mHint;

  @Bindable
  protected Long mMoney;

  protected IncludeInputMoneyHalfWidthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeInputMoneyBinding inputMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputMoney = inputMoney;
  }

  public abstract void setCurrency(@Nullable Currency currency);

  public abstract void setHint(@Nullable String hint);

  public abstract void setMoney(@Nullable Long money);
}
