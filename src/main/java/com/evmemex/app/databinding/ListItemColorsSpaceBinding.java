/*
 * Carries no views or variables; its constructor just forwards the component, root and local field
 * count to ViewDataBinding.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the list_item_colors_space binding.
 */
public abstract class ListItemColorsSpaceBinding extends ViewDataBinding {
  protected ListItemColorsSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
