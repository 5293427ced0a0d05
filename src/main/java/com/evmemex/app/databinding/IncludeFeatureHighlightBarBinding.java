/*
 * Declares the binding contract for a feature highlight bar: one nullable Boolean, mVisibleOrGone,
 * held for subclasses, and an abstract setter that a concrete binding implements to store it and
 * schedule a rebind.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeFeatureHighlightBarBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mVisibleOrGone;

  protected IncludeFeatureHighlightBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVisibleOrGone(@Nullable Boolean visibleOrGone);
}
