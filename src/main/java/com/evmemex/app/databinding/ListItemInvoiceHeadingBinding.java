/*
 * Abstract binding for the heading row that holds one nullable label string. getLabel returns the
 * stored field, while a concrete subclass implements setLabel to store the value and push it to
 * the view.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Section heading row of the document editor and statement.
 */
public abstract class ListItemInvoiceHeadingBinding extends ViewDataBinding {
  @Bindable
  protected String mLabel;

  protected ListItemInvoiceHeadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }
}
