/*
 * Holds a row's bound values (a string triple, an int input type and an EditTextValidator) behind
 * abstract setters, so a subclass decides when and how they reach the included text input. The
 * getters only return the stored fields; storing and rebinding happen in the setters.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.validation.EditTextValidator;
import kotlin.Triple;

/**
 * Custom field row: the field key as hint and its value in a text input.
 */
public abstract class ListItemKeyValueRawBinding extends ViewDataBinding {
  /**
   * Included input binding, set once here; the subclass pushes the row's hint, text, type and
   * validator into it.
   */
  @NonNull
  public final IncludeInputTextBinding input;

  @Bindable
  protected Triple<String, String, String> mKeyvalue;

  @Bindable
  protected int mInputType;

  @Bindable
  protected EditTextValidator mValueValidator;

  protected ListItemKeyValueRawBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeInputTextBinding input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
  }

  public abstract void setKeyvalue(@Nullable Triple<String, String, String> keyvalue);

  @Nullable
  public Triple<String, String, String> getKeyvalue() {
    return mKeyvalue;
  }

  public abstract void setInputType(int inputType);

  public int getInputType() {
    return mInputType;
  }

  public abstract void setValueValidator(@Nullable EditTextValidator valueValidator);

  @Nullable
  public EditTextValidator getValueValidator() {
    return mValueValidator;
  }
}
