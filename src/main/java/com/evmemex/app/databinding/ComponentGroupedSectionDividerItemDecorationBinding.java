package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Divider drawn below each section of a grouped list. It has no variables and no views with ids.
 */
public abstract class ComponentGroupedSectionDividerItemDecorationBinding extends ViewDataBinding {
  protected ComponentGroupedSectionDividerItemDecorationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
