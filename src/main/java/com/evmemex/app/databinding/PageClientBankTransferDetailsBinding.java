/*
 * Holds a bindable ClientBankTransferDetails view state and no view fields. A concrete subclass
 * implements setViewState, and getViewState returns the stored state, or null before one is set.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Bank transfer details page of a client payment.
 */
public abstract class PageClientBankTransferDetailsBinding extends ViewDataBinding {
  @Bindable
  protected com.evmemex.client.ClientBankTransferDetails.ViewState mViewState;

  protected PageClientBankTransferDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewState(@Nullable com.evmemex.client.ClientBankTransferDetails.ViewState viewState);

  @Nullable
  public com.evmemex.client.ClientBankTransferDetails.ViewState getViewState() {
    return mViewState;
  }
}
