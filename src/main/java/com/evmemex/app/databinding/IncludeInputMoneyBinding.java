/*
 * Declares the binding for a money input built around a MoneyEditText, with bindable currency,
 * hint and amount fields that the concrete subclass applies, plus abstract setters so that callers
 * and wrapping layouts can set them.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.widget.MoneyEditText;

import java.util.Currency;

public abstract class IncludeInputMoneyBinding extends ViewDataBinding {
  @NonNull
  public final MoneyEditText editText;

  @Bindable
  protected Currency mCurrency;

  @Bindable
  protected String mHint;

  /**
   * A boxed Long, so the amount can be null.
   */
  @Bindable
  protected Long mMoney;

  protected IncludeInputMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MoneyEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  public abstract void setCurrency(@Nullable Currency currency);

  public abstract void setHint(@Nullable String hint);

  public abstract void setMoney(@Nullable Long money);
}
