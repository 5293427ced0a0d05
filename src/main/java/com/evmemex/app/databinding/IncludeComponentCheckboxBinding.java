package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Checkbox component row. No code reads its views.
 */
public abstract class IncludeComponentCheckboxBinding extends ViewDataBinding {
  protected IncludeComponentCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
