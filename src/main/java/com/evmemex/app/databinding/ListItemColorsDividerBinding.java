/*
 * Declares no views or variables; it passes its constructor arguments unchanged to ViewDataBinding
 * for a subclass to build on.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the list_item_colors_divider binding.
 */
public abstract class ListItemColorsDividerBinding extends ViewDataBinding {
  protected ListItemColorsDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
