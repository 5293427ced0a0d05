/*
 * Passes hint and text from this layout into an included fake-spinner binding. Each setter stores
 * its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock, sends only the changed values to fakeSpinnerWrapper, and then
 * runs that child's own bindings. invalidateAll marks both this binding and the child fully dirty,
 * and hasPendingBindings reports work if either one has any.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class IncludeInputFakeSpinnerHalfWidthBindingImpl extends IncludeInputFakeSpinnerHalfWidthBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Two binding slots: slot 0 is the root LinearLayout, and slot 1 holds the included layout,
    // which setIncludes records as sitting under view 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"include_input_fake_spinner"},
        new int[] {1},
        new int[] {R.layout.include_input_fake_spinner});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public IncludeInputFakeSpinnerHalfWidthBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private IncludeInputFakeSpinnerHalfWidthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding) bindings[1]
      );
    // Links the included binding to this one as its container, so its rebinds are driven from
    // here.
    setContainedBinding(this.fakeSpinnerWrapper);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first pass writes both values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 3 alone is enough, because both masks in executeBindings (0xa and 0xc) contain it,
        // so every value is sent again.
        mDirtyFlags = 0x8L;
    }
    fakeSpinnerWrapper.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (fakeSpinnerWrapper.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The ids match those passed to notifyPropertyChanged in the setters; any other id changes
    // nothing and returns false.
    if (113 == variableId) {
      setHint((String) variable);
    }
    else if (265 == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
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
  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(265);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags under the lock means a setter that runs during this pass
      // marks a new bit for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String hint = mHint;
    java.lang.String text = mText;

    // 0xa is hint (0x2) or full invalidation (0x8); if only setText was called the flags are 0x4,
    // so this block is skipped and the child's hint is left as it was.
    if ((dirtyFlags & 0xaL) != 0) {

      this.fakeSpinnerWrapper.setHint(hint);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.fakeSpinnerWrapper.setText(text);
    }
    // This runs after the values are passed on so that the child applies the new hint and text in
    // this same pass.
    executeBindingsOn(fakeSpinnerWrapper);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): fakeSpinnerWrapper
      flag 1 (0x2L): hint
      flag 2 (0x4L): text
      flag 3 (0x8L): null
    flag mapping end*/

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
