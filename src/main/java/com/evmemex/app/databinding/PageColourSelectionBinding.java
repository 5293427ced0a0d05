/*
 * Holds the colour selection page's single RecyclerView, fixed at construction, for a binding that
 * declares no variables.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PageColourSelectionBinding extends ViewDataBinding {
  public final RecyclerView list;

  protected PageColourSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
