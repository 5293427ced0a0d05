/*
 * Writes two label strings into the left and right TextViews of a row. setLabelLeft and
 * setLabelRight each store a value, set their dirty bit and request a rebind. executeBindings
 * consumes the bits under the lock and calls DatabindingKt.setText only for the TextView whose
 * label changed. No other binding is included, so hasPendingBindings only looks at this object's
 * flags.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IncludeInputLabelBindingImpl extends IncludeInputLabelBinding {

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

  public IncludeInputLabelBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root LinearLayout, 1 the left TextView and 2 the right TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private IncludeInputLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero observed local fields, and onFieldChange below returns false for any change.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.left.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.right.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 is in both masks (0x5 and 0x6), so after this call both labels are rewritten.
        mDirtyFlags = 0x4L;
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
    // Unknown ids leave both fields alone and return false.
    if (159 == variableId) {
      setLabelLeft((String) variable);
    }
    else if (161 == variableId) {
      setLabelRight((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLabelLeft(@Nullable String LabelLeft) {
    this.mLabelLeft = LabelLeft;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(159);
    super.requestRebind();
  }
  public void setLabelRight(@Nullable String LabelRight) {
    this.mLabelRight = LabelRight;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(161);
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
    java.lang.String labelLeft = mLabelLeft;
    java.lang.String labelRight = mLabelRight;

    // 0x5 is labelLeft (0x1) or full invalidation (0x4); a change to only the right label gives
    // 0x2 and skips this call.
    if ((dirtyFlags & 0x5L) != 0) {

      com.evmemex.widget.DatabindingKt.setText(this.left, labelLeft);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      com.evmemex.widget.DatabindingKt.setText(this.right, labelRight);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): labelLeft
      flag 1 (0x2L): labelRight
      flag 2 (0x4L): null
    flag mapping end*/

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
