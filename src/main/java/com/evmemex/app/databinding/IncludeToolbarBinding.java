/*
 * Base binding for an app bar layout; it exposes the toolbar as a field and offers static bind
 * methods for a view that is already inflated.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

/**
 * App bar with the page toolbar; the page finds the toolbar by its id.
 */
public abstract class IncludeToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  protected IncludeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public static IncludeToolbarBinding bind(@NonNull View view) {
    // Uses the default binding component set through DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id through the library and casts the result to this
    // type.
    return (IncludeToolbarBinding) bind(component, view, R.layout.include_toolbar);
  }
}
