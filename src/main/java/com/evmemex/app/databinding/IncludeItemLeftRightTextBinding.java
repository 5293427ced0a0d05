package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Row with a left and a right text. No code reads its views.
 */
public abstract class IncludeItemLeftRightTextBinding extends ViewDataBinding {
  protected IncludeItemLeftRightTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
