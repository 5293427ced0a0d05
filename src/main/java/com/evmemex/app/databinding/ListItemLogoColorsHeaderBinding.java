/*
 * Abstract base for a binding with no views or variables of its own; it only passes construction
 * through to ViewDataBinding.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the list_item_logo_colors_header binding.
 */
public abstract class ListItemLogoColorsHeaderBinding extends ViewDataBinding {
  protected ListItemLogoColorsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
