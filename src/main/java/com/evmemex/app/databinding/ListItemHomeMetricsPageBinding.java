package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Home metrics page. No code reads its views.
 */
public abstract class ListItemHomeMetricsPageBinding extends ViewDataBinding {
  protected ListItemHomeMetricsPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
