/*
 * Base for a dialog layout with a checkbox and two bindable text values: the checkbox label and
 * the message. Subclasses implement the two setters. The getters just return the protected fields,
 * which stay null until something assigns them.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Dialog body with a message and a checkbox below it.
 */
public abstract class DialogItemTextWithCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final com.evmemex.widget.I2GCheckBox checkbox;

  @Bindable
  protected CharSequence mCheckboxText;

  @Bindable
  protected CharSequence mText;

  protected DialogItemTextWithCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.evmemex.widget.I2GCheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  public abstract void setCheckboxText(@Nullable CharSequence checkboxText);

  @Nullable
  public CharSequence getCheckboxText() {
    return mCheckboxText;
  }

  public abstract void setText(@Nullable CharSequence text);

  @Nullable
  public CharSequence getText() {
    return mText;
  }
}
