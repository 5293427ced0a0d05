package com.evmemex.rebar.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * List row holding one text. No code reads its views.
 */
public abstract class ComponentTextListItemBinding extends ViewDataBinding {
  protected ComponentTextListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
