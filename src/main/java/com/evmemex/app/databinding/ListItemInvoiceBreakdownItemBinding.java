/*
 * Declares the views and bindable values for one label-and-amount row of a document breakdown. The
 * two TextViews are public so other code can reach them directly. Each value has a getter that
 * returns the last value stored, and the subclass sets it through an abstract setter.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One label and amount row of a document breakdown.
 */
public abstract class ListItemInvoiceBreakdownItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView invoiceBreakDownAmount;

  @NonNull
  public final android.widget.TextView invoiceBreakDownLabel;

  /**
   * A boxed Long that can be null; the type carries no unit.
   */
  @Bindable
  protected Long mAmount;

  @Bindable
  protected String mSublabel;

  @Bindable
  protected String mLabel;

  @Bindable
  protected Boolean mActionable;

  /**
   * A primitive, unlike the boxed flags beside it, so it is never null and defaults to false.
   */
  @Bindable
  protected boolean mAmountCheckmark;

  @Bindable
  protected Boolean mIsError;

  /**
   * Paired with mAmount; the code shown does not join the two.
   */
  @Bindable
  protected java.util.Currency mCurrency;

  /**
   * The subclass passes the amount and label views found in the layout; both are stored once and
   * never replaced.
   */
  protected ListItemInvoiceBreakdownItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView invoiceBreakDownAmount,
      android.widget.TextView invoiceBreakDownLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invoiceBreakDownAmount = invoiceBreakDownAmount;
    this.invoiceBreakDownLabel = invoiceBreakDownLabel;
  }

  public abstract void setAmount(@Nullable Long amount);

  @Nullable
  public Long getAmount() {
    return mAmount;
  }

  public abstract void setSublabel(@Nullable String sublabel);

  @Nullable
  public String getSublabel() {
    return mSublabel;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setActionable(@Nullable Boolean actionable);

  @Nullable
  public Boolean getActionable() {
    return mActionable;
  }

  public abstract void setAmountCheckmark(boolean amountCheckmark);

  public boolean getAmountCheckmark() {
    return mAmountCheckmark;
  }

  public abstract void setIsError(@Nullable Boolean isError);

  @Nullable
  public Boolean getIsError() {
    return mIsError;
  }

  public abstract void setCurrency(@Nullable java.util.Currency currency);

  @Nullable
  public java.util.Currency getCurrency() {
    return mCurrency;
  }
}
