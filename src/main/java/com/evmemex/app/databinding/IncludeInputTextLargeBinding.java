package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.validation.EditTextValidator;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Multi-line text input used for notes, descriptions and addresses.
 */
public abstract class IncludeInputTextLargeBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText editText;

  @Bindable
  protected java.lang.CharSequence mHint;

  @Bindable
  protected java.lang.CharSequence mText;

  @Bindable
  protected java.lang.Boolean mSetSelection;

  @Bindable
  protected EditTextValidator mValidator;

  @Bindable
  protected int mExtraInputTypeFlags;

  @Bindable
  protected java.lang.Integer mMinLines;

  @Bindable
  protected java.lang.Integer mMaxLines;

  protected IncludeInputTextLargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  public abstract void setHint(@Nullable java.lang.CharSequence hint);

  @Nullable
  public java.lang.CharSequence getHint() {
    return mHint;
  }

  public abstract void setText(@Nullable java.lang.CharSequence text);

  @Nullable
  public java.lang.CharSequence getText() {
    return mText;
  }

  public abstract void setSetSelection(@Nullable java.lang.Boolean setSelection);

  @Nullable
  public java.lang.Boolean getSetSelection() {
    return mSetSelection;
  }

  public abstract void setValidator(@Nullable EditTextValidator validator);

  @Nullable
  public EditTextValidator getValidator() {
    return mValidator;
  }

  public abstract void setExtraInputTypeFlags(int extraInputTypeFlags);

  public int getExtraInputTypeFlags() {
    return mExtraInputTypeFlags;
  }

  public abstract void setMinLines(@Nullable java.lang.Integer minLines);

  @Nullable
  public java.lang.Integer getMinLines() {
    return mMinLines;
  }

  public abstract void setMaxLines(@Nullable java.lang.Integer maxLines);

  @Nullable
  public java.lang.Integer getMaxLines() {
    return mMaxLines;
  }
}
