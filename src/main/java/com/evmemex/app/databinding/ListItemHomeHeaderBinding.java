/*
 * Holds the header text of a home list row as a CharSequence, so styled text passes through
 * unchanged. The getter returns the stored value, and the subclass setter applies it.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Home list header row.
 */
public abstract class ListItemHomeHeaderBinding extends ViewDataBinding {
  @Bindable
  protected CharSequence mHeaderText;

  protected ListItemHomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeaderText(@Nullable CharSequence headerText);

  @Nullable
  public CharSequence getHeaderText() {
    return mHeaderText;
  }
}
