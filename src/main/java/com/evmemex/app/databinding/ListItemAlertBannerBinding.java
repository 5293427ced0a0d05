/*
 * Abstract data-binding base for a list item whose only view is an action alert, held in a final
 * field set by the implementation's constructor.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemAlertBannerBinding extends ViewDataBinding {
  @NonNull
  public final com.evmemex.rebar.ui.components.message.ActionAlert actionAlert;

  protected ListItemAlertBannerBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount
      , com.evmemex.rebar.ui.components.message.ActionAlert actionAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAlert = actionAlert;
  }
}
