/*
 * Declares the binding contract for a flat row header: a nullable title and a nullable Boolean
 * visibility switch held for subclasses. Each has an abstract setter that a concrete binding
 * implements to store the value and schedule a rebind.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeFlatRowHeaderBinding extends ViewDataBinding {
  @Bindable
  protected CharSequence mTitle;

  @Bindable
  protected Boolean mVisibleOrGone;

  protected IncludeFlatRowHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable CharSequence title);

  public abstract void setVisibleOrGone(@Nullable Boolean visibleOrGone);
}
