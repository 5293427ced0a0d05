/*
 * Declares the bindable label and icon of a secondary invoice button, with only the icon setter
 * and getter exposed here.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemInvoiceButtonSecondaryBinding extends ViewDataBinding {
  /**
   * The label has no setter or getter in this class, so code holding this type can set it only
   * through setVariable.
   */
  @Bindable
  protected String mLabel;

  @Bindable
  protected Integer mIcon;

  protected ListItemInvoiceButtonSecondaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIcon(@Nullable Integer icon);

  @Nullable
  public Integer getIcon() {
    return mIcon;
  }
}
