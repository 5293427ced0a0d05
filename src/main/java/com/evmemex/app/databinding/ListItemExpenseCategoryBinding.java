/*
 * Declares the inputs of an expense category header: a general list item, a specific category
 * item, the currency used for totals, and whether a divider shows. The implementing binding
 * decides which of the two item inputs supplies the category.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.expenses.ExpensesList;

import java.util.Currency;

/**
 * Expense list category header: category name and its total.
 */
public abstract class ListItemExpenseCategoryBinding extends ViewDataBinding {
  /**
   * The general list item. It is used for the category only when it is a CategoryItem and the cat
   * input is null.
   */
  @Bindable
  protected ExpensesList.Item mItem;

  /**
   * When set, this takes precedence over the general item for the header's name and total.
   */
  @Bindable
  protected ExpensesList.Item.CategoryItem mCat;

  @Bindable
  protected Currency mCurrency;

  /**
   * A primitive that starts as false, so the divider is hidden until it is set to true.
   */
  @Bindable
  protected boolean mShowDivider;

  protected ListItemExpenseCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ExpensesList.Item item);

  @Nullable
  public ExpensesList.Item getItem() {
    return mItem;
  }

  public abstract void setCat(@Nullable ExpensesList.Item.CategoryItem cat);

  @Nullable
  public ExpensesList.Item.CategoryItem getCat() {
    return mCat;
  }

  public abstract void setCurrency(@Nullable Currency currency);

  @Nullable
  public Currency getCurrency() {
    return mCurrency;
  }

  public abstract void setShowDivider(boolean showDivider);

  public boolean getShowDivider() {
    return mShowDivider;
  }
}
