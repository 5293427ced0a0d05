/*
 * Binds currency, hint and amount into a money input made of a TextInputLayout that wraps a
 * MoneyEditText. Each setter records a dirty bit and requests a rebind. executeBindings clears the
 * bits under the lock, then hands amount and currency together to MoneyEditTextKt.setNumberValue
 * and gives the hint to the TextInputLayout. Currency and amount share one call, so a change to
 * either one sends both again.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Currency;

public class IncludeInputMoneyBindingImpl extends IncludeInputMoneyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.google.android.material.textfield.TextInputLayout mboundView1;

  public IncludeInputMoneyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root LinearLayout, 1 the TextInputLayout and 2 the MoneyEditText
    // passed to the base class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private IncludeInputMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.evmemex.widget.MoneyEditText) bindings[2]
      );
    this.editText.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The hint is set on this TextInputLayout, not on the edit text.
    this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 3 is in both masks (0xd and 0xa), so every value is applied on the next pass.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The ids match those passed to notifyPropertyChanged; a value of the wrong type fails the
    // cast with a ClassCastException.
    if (35 == variableId) {
      setCurrency((java.util.Currency) variable);
    }
    else if (113 == variableId) {
      setHint((String) variable);
    }
    else if (174 == variableId) {
      setMoney((java.lang.Long) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCurrency(@Nullable Currency Currency) {
    this.mCurrency = Currency;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  @Override
  public void setHint(@Nullable String Hint) {
    this.mHint = Hint;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(113);
    super.requestRebind();
  }
  @Override
  public void setMoney(@Nullable Long Money) {
    this.mMoney = Money;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(174);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Cleared while locked, so a setter that runs meanwhile is kept for the next pass.
      mDirtyFlags = 0;
    }
    java.util.Currency currency = mCurrency;
    java.lang.String hint = mHint;
    java.lang.Long money = mMoney;

    // 0xd covers currency (0x1), money (0x4) and full invalidation (0x8); for example, setCurrency
    // alone gives 0x1, and 0x1 & 0xd is non-zero, so the amount is redrawn with the new currency.
    if ((dirtyFlags & 0xdL) != 0) {

      com.evmemex.widget.MoneyEditTextKt.setNumberValue(this.editText, money, currency);
    }
    // 0xa covers only hint (0x2) and full invalidation (0x8).
    if ((dirtyFlags & 0xaL) != 0) {

      this.mboundView1.setHint(hint);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): currency
      flag 1 (0x2L): hint
      flag 2 (0x4L): money
      flag 3 (0x8L): null
    flag mapping end*/

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
