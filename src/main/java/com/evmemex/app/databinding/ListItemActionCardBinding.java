/*
 * Abstract data-binding base for a list item holding one educational panel, exposed as a final
 * field that the implementation's constructor sets once.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemActionCardBinding extends ViewDataBinding {
  @NonNull
  public final com.evmemex.rebar.ui.components.message.EducationalPanel educationalPanel;

  protected ListItemActionCardBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount
      , com.evmemex.rebar.ui.components.message.EducationalPanel educationalPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.educationalPanel = educationalPanel;
  }
}
