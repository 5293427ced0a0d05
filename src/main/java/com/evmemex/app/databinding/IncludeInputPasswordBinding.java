/*
 * Declares the binding for a password field, holding the TextInputEditText and bindable input
 * type, validator, hint and enabled values. It declares no setters, so callers reach them on the
 * concrete subclass or through setVariable.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.evmemex.validation.EditTextValidator;

public abstract class IncludeInputPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText editText;

  @Bindable
  protected Integer mInputType;

  @Bindable
  protected EditTextValidator mValidator;

  @Bindable
  protected CharSequence mHint;

  @Bindable
  protected Boolean mEnabled;

  protected IncludeInputPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }
}
