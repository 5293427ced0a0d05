package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/**
 * Home payment revenue card; its content is composed by the home page.
 */
public abstract class ListItemCashflowIanavCardBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView compose;

  protected ListItemCashflowIanavCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView compose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compose = compose;
  }
}
