/*
 * Declares the expense edit page binding. It holds public references to the page's photo button
 * and included input layouts, set once in the constructor, plus five bindable variables: category,
 * expense date, expense, the feature-blocked flag and the file. The setters are abstract, so a
 * concrete subclass decides how each value is stored and applied. The getters only return the
 * protected fields, which that subclass can write.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Expense;
import com.evmemex.datastore.model.File;

public abstract class PageEditExpenseBinding extends ViewDataBinding {

  @NonNull
  public final IncludeInputFakeSpinnerBinding addCategoryBtn;

  @NonNull
  public final IncludeInputFakeSpinnerHalfWidthBinding date;

  @NonNull
  public final IncludeInputTextBinding description;

  @NonNull
  public final IncludeInputTextAutocompleteBinding merchant;

  @NonNull
  public final WidgetAttachmentImageBinding photo;

  @NonNull
  public final Button pickPhotoBtn;

  @NonNull
  public final IncludeInputMoneyHalfWidthBinding tax;

  @NonNull
  public final IncludeInputMoneyHalfWidthBinding tip;

  @NonNull
  public final IncludeInputMoneyHalfWidthBinding total;

  @Bindable
  protected String mCategory;

  @Bindable
  protected String mExpenseDate;

  @Bindable
  protected Expense mExpense;

  @Bindable
  protected boolean mIsFeatureBlocked;

  @Bindable
  protected File mFile;

  /**
   * Included inputs arrive as already-built bindings and are stored as they are. _localFieldCount
   * goes to ViewDataBinding for observed-field tracking.
   */
  protected PageEditExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeInputFakeSpinnerBinding addCategoryBtn, IncludeInputFakeSpinnerHalfWidthBinding date,
      IncludeInputTextBinding description, IncludeInputTextAutocompleteBinding merchant,
      WidgetAttachmentImageBinding photo, Button pickPhotoBtn,
      IncludeInputMoneyHalfWidthBinding tax, IncludeInputMoneyHalfWidthBinding tip,
      IncludeInputMoneyHalfWidthBinding total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCategoryBtn = addCategoryBtn;
    this.date = date;
    this.description = description;
    this.merchant = merchant;
    this.photo = photo;
    this.pickPhotoBtn = pickPhotoBtn;
    this.tax = tax;
    this.tip = tip;
    this.total = total;
  }

  public abstract void setCategory(@Nullable String category);

  @Nullable
  public String getCategory() {
    return mCategory;
  }

  public abstract void setExpenseDate(@Nullable String expenseDate);

  @Nullable
  public String getExpenseDate() {
    return mExpenseDate;
  }

  public abstract void setExpense(@Nullable Expense expense);

  @Nullable
  public Expense getExpense() {
    return mExpense;
  }

  /**
   * The flag is a primitive, so getIsFeatureBlocked returns false until something writes
   * mIsFeatureBlocked.
   */
  public abstract void setIsFeatureBlocked(boolean isFeatureBlocked);

  public boolean getIsFeatureBlocked() {
    return mIsFeatureBlocked;
  }

  public abstract void setFile(@Nullable File file);

  @Nullable
  public File getFile() {
    return mFile;
  }
}
