/*
 * Declares the binding for a layout that wraps an included fake-spinner binding and carries its
 * own hint and text strings, which the concrete subclass stores in the two protected fields and
 * passes on to that included binding.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeInputFakeSpinnerHalfWidthBinding extends ViewDataBinding {
  @NonNull
  public final IncludeInputFakeSpinnerBinding fakeSpinnerWrapper;

  @Bindable
  protected String mHint;

  @Bindable
  protected String mText;

  protected IncludeInputFakeSpinnerHalfWidthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeInputFakeSpinnerBinding fakeSpinnerWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    // The included binding is fixed at construction; the subclass sends hint and text into it.
    this.fakeSpinnerWrapper = fakeSpinnerWrapper;
  }

  public abstract void setHint(@Nullable String hint);

  public abstract void setText(@Nullable String text);
}
