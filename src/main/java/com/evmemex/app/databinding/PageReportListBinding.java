/*
 * Base binding for the report list page that exposes only its RecyclerView. The subclass passes in
 * the list it found while mapping the layout.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Report list page.
 */
public abstract class PageReportListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  protected PageReportListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
