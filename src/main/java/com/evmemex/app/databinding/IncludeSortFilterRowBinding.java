/*
 * Declares the sort row binding: the order toggle image and the sort label text as public views,
 * plus one bindable CharSequence label whose setter is left to the concrete class.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Sort row above a list: the sort label, which opens the sort sheet, and the order toggle.
 */
public abstract class IncludeSortFilterRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView orderTrigger;

  @NonNull
  public final TextView sortTrigger;

  /**
   * Null is allowed; the concrete binding writes this value straight into sortTrigger.
   */
  @Bindable
  protected CharSequence mLabel;

  protected IncludeSortFilterRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView orderTrigger, TextView sortTrigger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderTrigger = orderTrigger;
    this.sortTrigger = sortTrigger;
  }

  public abstract void setLabel(@Nullable CharSequence label);

  @Nullable
  public CharSequence getLabel() {
    return mLabel;
  }
}
