/*
 * Declares the view handles and two boolean variables for the tax-details editing page. The
 * subclass fills the handles from its root view and decides how each setter redraws. Callers read
 * the views directly and push the two flags through the abstract setters, while the getters return
 * whatever value was last stored.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PageEditTaxDetailsBinding extends ViewDataBinding {
  @NonNull
  public final EditText addNewTaxRate;

  @NonNull
  public final LinearLayout focusThief;

  @NonNull
  public final TextView inclusiveToggleDisabled;

  @NonNull
  public final Spinner taxInclusivityDropdown;

  @NonNull
  public final LinearLayout taxRateContainer;

  /**
   * Backing value for getInclusive, written only by the subclass setter; no view update in this
   * page reads it.
   */
  protected boolean mInclusive;

  /**
   * Decides which of the inclusivity controls are shown; the subclass reads it when it applies
   * bindings.
   */
  protected boolean mInclusiveToggleEnabled;

  protected PageEditTaxDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addNewTaxRate, LinearLayout focusThief, TextView inclusiveToggleDisabled,
      Spinner taxInclusivityDropdown, LinearLayout taxRateContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewTaxRate = addNewTaxRate;
    this.focusThief = focusThief;
    this.inclusiveToggleDisabled = inclusiveToggleDisabled;
    this.taxInclusivityDropdown = taxInclusivityDropdown;
    this.taxRateContainer = taxRateContainer;
  }

  public abstract void setInclusive(boolean inclusive);

  public abstract void setInclusiveToggleEnabled(boolean inclusiveToggleEnabled);

  public boolean getInclusive() {
    return mInclusive;
  }

  public boolean getInclusiveToggleEnabled() {
    return mInclusiveToggleEnabled;
  }
}
