/*
 * Declares the inputs of an expense list row: the expense to show and whether the icon is visible.
 * It also exposes the included vertical list item binding that the implementation writes into.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Expense;

/**
 * Expense row bound into the shared vertical list item.
 */
public abstract class ListItemExpenseItemBinding extends ViewDataBinding {
  /**
   * The included layout's own binding. The implementation sets its first, second and third lines
   * and its icon visibility from this row's inputs.
   */
  @NonNull
  public final IncludeListItemVerticalGenericBinding content;

  @Bindable
  protected Expense mExpense;

  /**
   * A primitive that starts as false. Its value is forwarded to the included item's icon setting.
   */
  @Bindable
  protected boolean mIconVisible;

  protected ListItemExpenseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeListItemVerticalGenericBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  public abstract void setExpense(@Nullable Expense expense);

  @Nullable
  public Expense getExpense() {
    return mExpense;
  }

  public abstract void setIconVisible(boolean iconVisible);

  public boolean getIconVisible() {
    return mIconVisible;
  }
}
