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
  protected java.lang.CharSequence mHeaderText;

  protected ListItemHomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeaderText(@Nullable java.lang.CharSequence headerText);

  @Nullable
  public java.lang.CharSequence getHeaderText() {
    return mHeaderText;
  }
}
