package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * App bar with the page toolbar; the page finds the toolbar by its id.
 */
public abstract class IncludeToolbarFlatBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  protected IncludeToolbarFlatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
