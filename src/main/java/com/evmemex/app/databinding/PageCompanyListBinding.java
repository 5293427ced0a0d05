/*
 * Holds the company list page's single RecyclerView, assigned once in the constructor for a
 * concrete binding subclass.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PageCompanyListBinding extends ViewDataBinding {
  public final RecyclerView list;

  protected PageCompanyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
