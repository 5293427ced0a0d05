/*
 * Exposes the header's action TextView and declares a ClientHeroHeader as its single input;
 * subclasses implement setData, and getData returns the last header stored, or null before any
 * set.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.ClientHeroHeader;

/**
 * Billable time section header: client name, item count and the hero action.
 */
public abstract class IncludeSectionHeaderBillableTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView action;

  @Bindable
  protected ClientHeroHeader mData;

  /**
   * Only the action view is passed in, and other views of the header stay with subclasses.
   */
  protected IncludeSectionHeaderBillableTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView action) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
  }

  public abstract void setData(@Nullable ClientHeroHeader data);

  @Nullable
  public ClientHeroHeader getData() {
    return mData;
  }
}
