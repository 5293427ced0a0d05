/*
 * Exposes a bottom sheet menu row's three child views as final public fields, so callers reach
 * them directly; a subclass constructor supplies the already-cast views taken from its bindings
 * array.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Bottom sheet menu row: start icon, label and an end icon for locked items.
 */
public abstract class ListItemBottomSheetMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final TextView label;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; the views are stored as given.
   */
  protected ListItemBottomSheetMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconEnd, ImageView iconStart,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.label = label;
  }
}
