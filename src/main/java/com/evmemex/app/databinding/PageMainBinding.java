/*
 * Declares the data-binding holder for the main page, exposing only its CoordinatorLayout
 * container, which the constructor stores after passing the binding component, root and local
 * field count to the superclass.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PageMainBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout mainContainer;

  protected PageMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
  }

}
