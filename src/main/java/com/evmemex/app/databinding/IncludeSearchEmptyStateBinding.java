package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Empty state shown when a search finds nothing; only its root is shown or hidden.
 */
public abstract class IncludeSearchEmptyStateBinding extends ViewDataBinding {
  protected IncludeSearchEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
