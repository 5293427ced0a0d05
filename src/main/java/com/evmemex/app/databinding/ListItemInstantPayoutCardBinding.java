/*
 * Exposes the ComposeView of the instant payout card row as a public field so other code can set
 * its composable content. The subclass passes in the view that it finds by id.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/**
 * Home instant payout card; its content is composed by the home page.
 */
public abstract class ListItemInstantPayoutCardBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeInstantPayout;

  protected ListItemInstantPayoutCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeInstantPayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeInstantPayout = composeInstantPayout;
  }
}
