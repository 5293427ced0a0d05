/*
 * Declares the binding contract for a flat row footer: a nullable Integer line limit and a
 * nullable CharSequence title held for subclasses. Abstract setters let a concrete binding store
 * each value and schedule a rebind.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeFlatRowFooterBinding extends ViewDataBinding {
  @Bindable
  protected Integer mMaxLines;

  @Bindable
  protected CharSequence mTitle;

  protected IncludeFlatRowFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMaxLines(@Nullable Integer maxLines);

  public abstract void setTitle(@Nullable CharSequence title);
}
