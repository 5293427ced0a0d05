/*
 * Abstract binding for one editable tax rate row. It exposes the delete icon, the percentage field
 * and its input layout, and it holds the Rate and its position as bindable inputs for a subclass
 * to apply. inflate builds the row from list_item_tax_rate_edit with the default
 * DataBindingComponent.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

/**
 * One editable tax rate row of the tax details page.
 */
public abstract class ListItemTaxRateEditBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView deleteTaxRate;

  @NonNull
  public final com.evmemex.widget.PercentageEditText editTaxRate;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout editTaxRateLayout;

  @Bindable
  protected com.evmemex.document.EditTaxDetails.Rate mRate;

  /**
   * This is a primitive int, so it reads 0 until setIndex is called, and unlike mRate it can never
   * be null.
   */
  @Bindable
  protected int mIndex;

  protected ListItemTaxRateEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView deleteTaxRate,
      com.evmemex.widget.PercentageEditText editTaxRate,
      com.google.android.material.textfield.TextInputLayout editTaxRateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteTaxRate = deleteTaxRate;
    this.editTaxRate = editTaxRate;
    this.editTaxRateLayout = editTaxRateLayout;
  }

  public abstract void setRate(@Nullable com.evmemex.document.EditTaxDetails.Rate rate);

  @Nullable
  public com.evmemex.document.EditTaxDetails.Rate getRate() {
    return mRate;
  }

  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  @NonNull
  public static ListItemTaxRateEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Unlike the suggestion binding there is no overload that takes a component, so the default
    // one is always used.
    return ViewDataBinding.<ListItemTaxRateEditBinding>inflateInternal(inflater, R.layout.list_item_tax_rate_edit, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
