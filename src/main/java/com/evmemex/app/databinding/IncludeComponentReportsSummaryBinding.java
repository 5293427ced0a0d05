/*
 * Keeps two bindable values for a summary row, a Currency and an IReportsSummary entry. The
 * setters are abstract, and the getters return the stored values, null until set. No views are
 * exposed here; a subclass captures them.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.secondary.IReportsSummary;

import java.util.Currency;

/**
 * Report summary row: label, sublabel and total in the report currency.
 */
public abstract class IncludeComponentReportsSummaryBinding extends ViewDataBinding {
  /**
   * Stays null until setCurrency is called.
   */
  @Bindable
  protected Currency mCurrency;

  @Bindable
  protected IReportsSummary mEntry;

  protected IncludeComponentReportsSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCurrency(@Nullable Currency currency);

  @Nullable
  public Currency getCurrency() {
    return mCurrency;
  }

  public abstract void setEntry(@Nullable IReportsSummary entry);

  @Nullable
  public IReportsSummary getEntry() {
    return mEntry;
  }
}
