/*
 * Declares the fake spinner's state: a text view field, plus hint and text values that subclasses
 * write through the abstract setters. getText returns the stored text, which is null until setText
 * runs.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeInputFakeSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView fakeSpinner;

  protected CharSequence mHint;

  protected CharSequence mText;

  protected IncludeInputFakeSpinnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fakeSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeSpinner = fakeSpinner;
  }

  public abstract void setHint(CharSequence Hint);

  public abstract void setText(CharSequence Text);

  @Nullable public CharSequence getText() {
    return mText;
  }
}
