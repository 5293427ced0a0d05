/*
 * Abstract binding for the shipping address row. It exposes the delete ImageView and stores a
 * nullable CharSequence label and an enabled flag, whose abstract setters a concrete subclass
 * implements to push them to the views.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Shipping address row of the document editor with its delete icon.
 */
public abstract class ListItemInvoiceShippingAddressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iconDelete;

  @Bindable
  protected CharSequence mLabel;

  /**
   * Holds false until setEnabled is called.
   */
  @Bindable
  protected boolean mEnabled;

  protected ListItemInvoiceShippingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iconDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconDelete = iconDelete;
  }

  public abstract void setLabel(@Nullable CharSequence label);

  @Nullable
  public CharSequence getLabel() {
    return mLabel;
  }

  public abstract void setEnabled(boolean enabled);

  public boolean getEnabled() {
    return mEnabled;
  }
}
