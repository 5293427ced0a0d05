/*
 * Declares the binding for a layout with one TextView label and a nullable IReportsText entry kept
 * in mEntry. The subclass passes in the label view and implements setEntry to store the entry and
 * write it into that label.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.secondary.IReportsText;

/**
 * Report text row; the caller may recolour the label.
 */
public abstract class IncludeComponentReportsTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @Bindable
  protected IReportsText mEntry;

  protected IncludeComponentReportsTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setEntry(@Nullable IReportsText entry);

  @Nullable
  public IReportsText getEntry() {
    return mEntry;
  }
}
