/*
 * Abstract binding for a customer row that wraps an included client-item binding and keeps the
 * row's state: hint visibility, amount-owed visibility, the customer, a bulk-selection flag and a
 * checked flag. Only the first three have getters and abstract setters here; the last two are
 * fields that a subclass fills.
 */
package com.evmemex.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Customer;

public abstract class ListItemCustomerBinding extends ViewDataBinding {
  @NonNull
  public final IncludeListItemClientGenericBinding clientItem;

  protected ListItemCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeListItemClientGenericBinding clientItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clientItem = clientItem;
  }

  public abstract void setHintVisible(boolean hintVisible);

  public boolean getHintVisible() {
    return mHintVisible;
  }

  public abstract void setCustomer(Customer customer);

  @Nullable
  public Customer getCustomer() {
    return mCustomer;
  }

  public abstract void setAmountOwedVisible(boolean amountOwedVisible);

  public boolean getAmountOwedVisible() {
    return mAmountOwedVisible;
  }

  protected boolean mHintVisible;

  protected Customer mCustomer;

  protected boolean mAmountOwedVisible;

  protected boolean mBulkEnabled;

  protected boolean mIsChecked;
}
