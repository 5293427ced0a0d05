/*
 * Keeps one bindable IReportsLink entry for the row. setEntry is abstract, and getEntry returns
 * the stored entry, which is null until one is set.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.secondary.IReportsLink;

/**
 * Report link row; the entry gives its label.
 */
public abstract class IncludeComponentReportsLinkBinding extends ViewDataBinding {
  @Bindable
  protected IReportsLink mEntry;

  /**
   * No views are exposed here; a subclass captures its own.
   */
  protected IncludeComponentReportsLinkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEntry(@Nullable IReportsLink entry);

  @Nullable
  public IReportsLink getEntry() {
    return mEntry;
  }
}
