/*
 * Abstract binding for the document item row that exposes its root DocumentItemView as itemView,
 * so callers reach the view directly; it declares no bindable variables.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evmemex.document.edit.widget.DocumentItemView;

/**
 * Document item row; the root item view renders the item.
 */
public abstract class ListItemInvoiceItemBinding extends ViewDataBinding {
  @NonNull
  public final DocumentItemView itemView;

  protected ListItemInvoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DocumentItemView itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }
}
