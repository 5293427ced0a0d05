/*
 * Base binding for an app bar include; it exposes the toolbar and the tab row as public final
 * fields for the page to configure.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.evmemex.widget.I2GTabLayout;

/**
 * App bar with the page toolbar and a tab row.
 */
public abstract class IncludeToolbarWithTabsBinding extends ViewDataBinding {
  @NonNull
  public final I2GTabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the tabs before the toolbar, so subclasses must pass them in this order.
   */
  protected IncludeToolbarWithTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      I2GTabLayout tabs, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.toolbar = toolbar;
  }
}
