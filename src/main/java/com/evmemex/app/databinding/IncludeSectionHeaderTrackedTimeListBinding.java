/*
 * Declares the tracked-time header binding's single bindable value, a header data object, with a
 * getter here and its setter left to the concrete class.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.TrackedTimeHeaderData;

/**
 * Tracked time section header: group label and total duration.
 */
public abstract class IncludeSectionHeaderTrackedTimeListBinding extends ViewDataBinding {
  @Bindable
  protected TrackedTimeHeaderData mData;

  protected IncludeSectionHeaderTrackedTimeListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted and makes the concrete binding blank both the label and the duration text.
   */
  public abstract void setData(@Nullable TrackedTimeHeaderData data);

  @Nullable
  public TrackedTimeHeaderData getData() {
    return mData;
  }
}
