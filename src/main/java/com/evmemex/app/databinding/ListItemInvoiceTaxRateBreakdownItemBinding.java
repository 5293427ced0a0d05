/*
 * Abstract binding for one tax rate line, holding nullable rate label and amount strings whose
 * setters a concrete subclass implements. The static inflate methods build it from the
 * list_item_invoice_tax_rate_breakdown_item layout.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

/**
 * One tax rate line of a tax breakdown row.
 */
public abstract class ListItemInvoiceTaxRateBreakdownItemBinding extends ViewDataBinding {
  @Bindable
  protected String mRateLabel;

  @Bindable
  protected String mAmount;

  protected ListItemInvoiceTaxRateBreakdownItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRateLabel(@Nullable String rateLabel);

  @Nullable
  public String getRateLabel() {
    return mRateLabel;
  }

  public abstract void setAmount(@Nullable String amount);

  @Nullable
  public String getAmount() {
    return mAmount;
  }

  @NonNull
  public static ListItemInvoiceTaxRateBreakdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the default binding component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemInvoiceTaxRateBreakdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent, attaching it only when attachToRoot
    // is true, and returns the binding for the inflated views.
    return ViewDataBinding.<ListItemInvoiceTaxRateBreakdownItemBinding>inflateInternal(inflater, R.layout.list_item_invoice_tax_rate_breakdown_item, root, attachToRoot, component);
  }
}
