/*
 * Relays currency, hint and amount from this layout to an included money-input binding. Setters
 * store a value, set a dirty bit and request a rebind. executeBindings takes the bits under the
 * lock and calls the matching setters on inputMoney for only the changed values. It then runs
 * inputMoney's own bindings so that the edit text updates in the same pass. invalidateAll and
 * hasPendingBindings cover both this binding and the included one.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

import java.util.Currency;

public class IncludeInputMoneyHalfWidthBindingImpl extends IncludeInputMoneyHalfWidthBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The root LinearLayout is slot 0, and the included money layout under it is slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"include_input_money"},
        new int[] {1},
        new int[] {R.layout.include_input_money});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public IncludeInputMoneyHalfWidthBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private IncludeInputMoneyHalfWidthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.evmemex.app.databinding.IncludeInputMoneyBinding) bindings[1]
      );
    // Links inputMoney to this binding as its container.
    setContainedBinding(this.inputMoney);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 4 is in all three masks (0x14, 0x18 and 0x12), so every value is sent on the next
        // pass.
        mDirtyFlags = 0x10L;
    }
    // The child is invalidated too, because its own flags decide what it redraws.
    inputMoney.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here, since this binding drives the child's
    // pass.
    if (inputMoney.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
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
      // The bit values here differ from IncludeInputMoneyBindingImpl's (currency is 0x2 here and
      // 0x1 there), since each binding keeps its own flags.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  @Override
  public void setHint(@Nullable String Hint) {
    this.mHint = Hint;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(113);
    super.requestRebind();
  }
  @Override
  public void setMoney(@Nullable Long Money) {
    this.mMoney = Money;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(174);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.Currency currency = mCurrency;
    java.lang.String hint = mHint;
    java.lang.Long money = mMoney;

    // Calling inputMoney's setters only marks its bits. For example, a new hint here gives 0x4, so
    // only inputMoney.setHint runs, and the child then applies just its hint.
    if ((dirtyFlags & 0x14L) != 0) {

      this.inputMoney.setHint(hint);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      this.inputMoney.setMoney(money);
    }
    if ((dirtyFlags & 0x12L) != 0) {

      this.inputMoney.setCurrency(currency);
    }
    // This must come after the setter calls so that the child sees the new values in this pass.
    executeBindingsOn(inputMoney);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): inputMoney
      flag 1 (0x2L): currency
      flag 2 (0x4L): hint
      flag 3 (0x8L): money
      flag 4 (0x10L): null
    flag mapping end*/

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
