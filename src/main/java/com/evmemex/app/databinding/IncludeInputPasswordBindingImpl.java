/*
 * Binds validator, hint and enabled state onto a password field made of a FrameLayout, a
 * TextInputLayout and a TextInputEditText. The validator, hint and enabled setters store the
 * value, set a dirty bit and request a rebind. executeBindings consumes the bits under the lock,
 * turns a null validator or null enabled into a default, and applies each value only if its own
 * bit or the full-invalidation bit is set. Enabled goes to the root FrameLayout through
 * setEnabledCascade, the validator to the edit text and the hint to the TextInputLayout.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.validation.EditTextValidator;

public class IncludeInputPasswordBindingImpl extends IncludeInputPasswordBinding {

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
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final com.google.android.material.textfield.TextInputLayout mboundView1;

  public IncludeInputPasswordBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root FrameLayout, 1 the TextInputLayout and 2 the TextInputEditText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private IncludeInputPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.google.android.material.textfield.TextInputEditText) bindings[2]
      );
    this.editText.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 4 is in every mask below (0x12, 0x18 and 0x14), so all three views are refreshed.
        mDirtyFlags = 0x10L;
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
    // The ids match those used with notifyPropertyChanged; unknown ids return false and change
    // nothing.
    if (131 == variableId) {
      setInputType((java.lang.Integer) variable);
    }
    else if (289 == variableId) {
      setValidator((com.evmemex.validation.EditTextValidator) variable);
    }
    else if (113 == variableId) {
      setHint((java.lang.CharSequence) variable);
    }
    else if (77 == variableId) {
      setEnabled((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setInputType(@Nullable Integer InputType) {
    this.mInputType = InputType;
  }
  public void setValidator(@Nullable EditTextValidator Validator) {
    this.mValidator = Validator;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(289);
    super.requestRebind();
  }
  public void setHint(@Nullable CharSequence Hint) {
    this.mHint = Hint;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(113);
    super.requestRebind();
  }
  public void setEnabled(@Nullable Boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Cleared under the lock, so values set during this pass get another pass.
      mDirtyFlags = 0;
    }
    com.evmemex.validation.EditTextValidator validator = mValidator;
    java.lang.CharSequence hint = mHint;
    java.lang.Boolean enabled = mEnabled;
    boolean enabledNullTrueEnabled = false;
    com.evmemex.validation.EditTextValidator passwordValidator = null;
    boolean validatorNull = false;
    boolean enabledNull = false;

    // 0x12 is validator (0x2) or full invalidation (0x10); a call to only setHint gives 0x4 and
    // skips the validator work.
    if ((dirtyFlags & 0x12L) != 0) {

        // The null check is made once here and reused when choosing the value passed to
        // setValidator.
        validatorNull = (validator) == (null);
        if ((dirtyFlags & 0x12L) != 0) {
            if (validatorNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }


        // without a validator the field falls back to the password validator
        passwordValidator = com.evmemex.validation.EditTextValidator.PASSWORD;
    }

    if ((dirtyFlags & 0x18L) != 0) {

        // For example, after setEnabled(Boolean.FALSE) the value is not null, so the unboxed false
        // is passed on. Unboxing happens only on that branch, so a null never reaches
        // booleanValue().
        enabledNull = (enabled) == (null);
        if ((dirtyFlags & 0x18L) != 0) {
            if (enabledNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        // a missing value keeps the views enabled
        enabledNullTrueEnabled = enabledNull ? true : enabled.booleanValue();
    }

    if ((dirtyFlags & 0x12L) != 0) {

      // passwordValidator was filled in by the 0x12 block above, which runs whenever this one
      // does.
      com.evmemex.widget.DatabindingKt.setValidator(this.editText, (validatorNull) ? (passwordValidator) : validator);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      // Applied to the root FrameLayout, not to the edit text.
      com.evmemex.widget.DatabindingKt.setEnabledCascade(this.mboundView0, enabledNullTrueEnabled);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      // 0x14 is hint (0x4) or full invalidation (0x10); the hint is set on the TextInputLayout.
      this.mboundView1.setHint(hint);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): inputType
      flag 1 (0x2L): validator
      flag 2 (0x4L): hint
      flag 3 (0x8L): enabled
      flag 4 (0x10L): null
      flag 5 (0x20L): enabled != null
      flag 6 (0x40L): enabled == null
      flag 7 (0x80L): validator != null
      flag 8 (0x100L): validator == null
    flag mapping end*/

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
