/*
 * Exposes the single root coordinator layout of the onboarding page; the layout binds no
 * variables, so there are no setters or getters.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PageFtuOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout mainContainer;

  protected PageFtuOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
  }
}
