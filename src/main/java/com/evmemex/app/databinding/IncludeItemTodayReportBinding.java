/*
 * Holds the twelve views of the overdue and unpaid figures card, along with the card's two inputs:
 * the report data and the currency. A subclass passes in every view through the constructor, and
 * the views sit in public final fields so callers can reach them directly. The inputs live in
 * @Bindable fields that subclass setters write and the getters read back.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Overdue and unpaid figures card of the home page.
 */
public abstract class IncludeItemTodayReportBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView overdueAmount;

  /**
   * Barriers are ConstraintLayout helpers that are not drawn, yet they are held like the other
   * views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier overdueBarrier;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout overdueReporting;

  @NonNull
  public final android.widget.TextView overdueSubtitle;

  @NonNull
  public final android.widget.TextView overdueTitle;

  @NonNull
  public final android.view.View overdueUnpaidDivider;

  @NonNull
  public final com.google.android.material.card.MaterialCardView reportingFigures;

  @NonNull
  public final android.widget.TextView unpaidAmount;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier unpaidBarrier;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout unpaidReporting;

  @NonNull
  public final android.widget.TextView unpaidSubtitle;

  @NonNull
  public final android.widget.TextView unpaidTitle;

  /**
   * Null until setData has run; getData returns it as stored.
   */
  @Bindable
  protected com.evmemex.today.Today.ViewState.ReportData mData;

  /**
   * Null until setCurrency has run; getCurrency returns it as stored.
   */
  @Bindable
  protected java.util.Currency mCurrency;

  protected IncludeItemTodayReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView overdueAmount,
      androidx.constraintlayout.widget.Barrier overdueBarrier,
      androidx.constraintlayout.widget.ConstraintLayout overdueReporting,
      android.widget.TextView overdueSubtitle,
      android.widget.TextView overdueTitle,
      android.view.View overdueUnpaidDivider,
      com.google.android.material.card.MaterialCardView reportingFigures,
      android.widget.TextView unpaidAmount,
      androidx.constraintlayout.widget.Barrier unpaidBarrier,
      androidx.constraintlayout.widget.ConstraintLayout unpaidReporting,
      android.widget.TextView unpaidSubtitle,
      android.widget.TextView unpaidTitle) {
    // The base class receives the binding component, the root and the count of observed fields
    // before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.overdueAmount = overdueAmount;
    this.overdueBarrier = overdueBarrier;
    this.overdueReporting = overdueReporting;
    this.overdueSubtitle = overdueSubtitle;
    this.overdueTitle = overdueTitle;
    this.overdueUnpaidDivider = overdueUnpaidDivider;
    this.reportingFigures = reportingFigures;
    this.unpaidAmount = unpaidAmount;
    this.unpaidBarrier = unpaidBarrier;
    this.unpaidReporting = unpaidReporting;
    this.unpaidSubtitle = unpaidSubtitle;
    this.unpaidTitle = unpaidTitle;
  }

  /**
   * Accepts null, per its annotation; getData returns whatever value mData last held.
   */
  public abstract void setData(@Nullable com.evmemex.today.Today.ViewState.ReportData data);

  @Nullable
  public com.evmemex.today.Today.ViewState.ReportData getData() {
    return mData;
  }

  /**
   * Accepts null, per its annotation; the value ends up where getCurrency reads it only if the
   * subclass stores it in mCurrency.
   */
  public abstract void setCurrency(@Nullable java.util.Currency currency);

  @Nullable
  public java.util.Currency getCurrency() {
    return mCurrency;
  }
}
