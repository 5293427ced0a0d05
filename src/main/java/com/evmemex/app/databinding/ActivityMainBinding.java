/*
 * Gives the main activity layout's binding a final, typed field for its router container. A
 * concrete subclass passes the found view through the protected constructor, which forwards the
 * binding component, root and observed-field count to ViewDataBinding.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;

/**
 * Base of the main activity layout; activityMainContainer hosts the router.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ChangeHandlerFrameLayout activityMainContainer;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChangeHandlerFrameLayout activityMainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainContainer = activityMainContainer;
  }
}
