/*
 * Binding for the progress header layout, with no exposed views or inputs; the constructor only
 * forwards its arguments to the base class.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Progress header. No code reads its views.
 */
public abstract class IncludeProgressHeaderBinding extends ViewDataBinding {
  protected IncludeProgressHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
