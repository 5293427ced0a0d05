/*
 * Exposes the onboarding page's root CoordinatorLayout as the final field container, set once by
 * the subclass constructor.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PageOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  protected PageOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
