/*
 * Base binding for the due-date picker page; it exposes the page's RecyclerView as list and leaves
 * the binding work to a concrete subclass.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PageDueDatePickerBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView list;

  protected PageDueDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
