/*
 * Exposes a settings row's single ActionDefaultCenterCell as the public buttonInfo field, with no
 * bindable variables.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evmemex.rebar.ui.components.cells.ActionDefaultCenterCell;

public abstract class SettingsItemButtonInfoBinding extends ViewDataBinding {
  @NonNull
  public final ActionDefaultCenterCell buttonInfo;

  protected SettingsItemButtonInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionDefaultCenterCell buttonInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonInfo = buttonInfo;
  }
}
