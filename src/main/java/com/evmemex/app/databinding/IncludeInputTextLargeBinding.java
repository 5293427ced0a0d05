/*
 * Declares the bindable state of a layout built around one TextInputEditText: hint, text, a
 * selection flag, a validator, extra input-type flags and optional line limits. Each value is kept
 * in a protected field and read back by a plain getter, while the abstract setters leave storing
 * and rebinding to the subclass.
 */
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
  protected CharSequence mHint;

  @Bindable
  protected CharSequence mText;

  /**
   * A boxed Boolean that the subclass passes, together with the text, to its text-setting helper.
   */
  @Bindable
  protected Boolean mSetSelection;

  @Bindable
  protected EditTextValidator mValidator;

  /**
   * A primitive int, so it starts at 0 and cannot be null; the subclass ORs it into a fixed
   * multi-line text input type.
   */
  @Bindable
  protected int mExtraInputTypeFlags;

  /**
   * Boxed like the max-lines field so that it may be null, unlike the int flags above.
   */
  @Bindable
  protected Integer mMinLines;

  @Bindable
  protected Integer mMaxLines;

  protected IncludeInputTextLargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  public abstract void setHint(@Nullable CharSequence hint);

  @Nullable
  public CharSequence getHint() {
    return mHint;
  }

  public abstract void setText(@Nullable CharSequence text);

  @Nullable
  public CharSequence getText() {
    return mText;
  }

  public abstract void setSetSelection(@Nullable Boolean setSelection);

  @Nullable
  public Boolean getSetSelection() {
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

  public abstract void setMinLines(@Nullable Integer minLines);

  @Nullable
  public Integer getMinLines() {
    return mMinLines;
  }

  public abstract void setMaxLines(@Nullable Integer maxLines);

  @Nullable
  public Integer getMaxLines() {
    return mMaxLines;
  }
}
