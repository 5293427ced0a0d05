package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Sticky section header. No code reads its views.
 */
public abstract class IncludeSectionHeaderStickyBinding extends ViewDataBinding {
  protected IncludeSectionHeaderStickyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
