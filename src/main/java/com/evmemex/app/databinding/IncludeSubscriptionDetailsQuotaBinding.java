/*
 * Declares a subscription quota row binding with two bindable values, the quota object and its
 * display text, each with a getter here and a setter left to the concrete class.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Quota;

/**
 * One quota row of the subscription details page.
 */
public abstract class IncludeSubscriptionDetailsQuotaBinding extends ViewDataBinding {
  @Bindable
  protected Quota mQuota;

  /**
   * Set apart from mQuota; the concrete binding writes it unchanged into the second text view and
   * derives nothing from the quota.
   */
  @Bindable
  protected CharSequence mQuotaDisplayString;

  protected IncludeSubscriptionDetailsQuotaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setQuota(@Nullable Quota quota);

  @Nullable
  public Quota getQuota() {
    return mQuota;
  }

  public abstract void setQuotaDisplayString(@Nullable CharSequence quotaDisplayString);

  @Nullable
  public CharSequence getQuotaDisplayString() {
    return mQuotaDisplayString;
  }
}
