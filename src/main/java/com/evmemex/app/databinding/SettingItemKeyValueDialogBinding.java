/*
 * Exposes a key/value dialog layout's two TextField inputs, one for the key and one for the value,
 * as public fields, with no bindable variables.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evmemex.rebar.ui.components.textfield.TextField;

public abstract class SettingItemKeyValueDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextField dialogKeyInput;

  @NonNull
  public final TextField dialogValueInput;

  protected SettingItemKeyValueDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextField dialogKeyInput, TextField dialogValueInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogKeyInput = dialogKeyInput;
    this.dialogValueInput = dialogValueInput;
  }
}
