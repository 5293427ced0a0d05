/*
 * Declares the due-date header binding's one bindable value, the header data, with a getter here
 * and a setter left to the concrete class, which also refreshes the views.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.today.Today;

/**
 * Due date section header: title with count and the summed amount.
 */
public abstract class IncludeSectionHeaderTodayBinding extends ViewDataBinding {
  @Bindable
  protected Today.ViewState.HeadersInfo.Data mData;

  protected IncludeSectionHeaderTodayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted and makes the concrete binding write null into both labels.
   */
  public abstract void setData(@Nullable Today.ViewState.HeadersInfo.Data data);

  @Nullable
  public Today.ViewState.HeadersInfo.Data getData() {
    return mData;
  }
}
