/*
 * Holds one bindable category string for an expense category row; the subclass setter stores it
 * and schedules the rebind that shows it.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Expense category choice row.
 */
public abstract class ListItemCategoriesExpensesItemBinding extends ViewDataBinding {
  @Bindable
  protected String mCategory;

  protected ListItemCategoriesExpensesItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCategory(@Nullable String category);

  /**
   * Null until setCategory is first called.
   */
  @Nullable
  public String getCategory() {
    return mCategory;
  }
}
