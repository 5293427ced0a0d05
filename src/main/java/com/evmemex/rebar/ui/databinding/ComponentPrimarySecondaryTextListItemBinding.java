package com.evmemex.rebar.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * List row with a primary and a secondary text. No code reads its views.
 */
public abstract class ComponentPrimarySecondaryTextListItemBinding extends ViewDataBinding {
  protected ComponentPrimarySecondaryTextListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
