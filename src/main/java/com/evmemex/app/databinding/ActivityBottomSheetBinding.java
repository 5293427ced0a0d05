/*
 * Gives the bottom sheet activity layout's binding a final, typed reference to its router
 * container. A concrete subclass finds that view and passes it through the protected constructor.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;

/**
 * Base of the bottom sheet activity layout; container hosts the router.
 */
public abstract class ActivityBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ChangeHandlerFrameLayout container;

  protected ActivityBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChangeHandlerFrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
