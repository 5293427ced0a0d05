/*
 * Declares the binding for a quantity input built around a QuantityEditText, with bindable number
 * format, hint, quantity and enabled values. Each has an abstract setter, which the concrete
 * subclass implements to apply the value to the view.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.widget.QuantityEditText;

import java.text.NumberFormat;

public abstract class IncludeInputQuantityBinding extends ViewDataBinding {
  @NonNull
  public final QuantityEditText editText;

  @Bindable
  protected NumberFormat mNumberFormat;

  @Bindable
  protected String mHint;

  /**
   * A boxed Double, so the quantity can be left null.
   */
  @Bindable
  protected Double mQuantity;

  @Bindable
  protected Boolean mEnabled;

  protected IncludeInputQuantityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuantityEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  public abstract void setNumberFormat(@Nullable NumberFormat numberFormat);

  public abstract void setHint(@Nullable String hint);

  public abstract void setQuantity(@Nullable Double quantity);

  public abstract void setEnabled(@Nullable Boolean enabled);
}
