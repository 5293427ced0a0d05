package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Swipe hint shown over a list row. It has no variables and no views with ids.
 */
public abstract class IncludeComponentSwipeAffordanceBinding extends ViewDataBinding {
  protected IncludeComponentSwipeAffordanceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
