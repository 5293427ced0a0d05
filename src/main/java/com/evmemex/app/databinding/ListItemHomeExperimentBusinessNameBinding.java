/*
 * Holds the business name for a home row. The getter returns the stored field, while the subclass
 * setter stores a new value and schedules the view update.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Home row with the business name.
 */
public abstract class ListItemHomeExperimentBusinessNameBinding extends ViewDataBinding {
  @Bindable
  protected String mBusinessName;

  protected ListItemHomeExperimentBusinessNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBusinessName(@Nullable String businessName);

  @Nullable
  public String getBusinessName() {
    return mBusinessName;
  }
}
