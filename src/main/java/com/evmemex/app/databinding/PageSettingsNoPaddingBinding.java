package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Settings page without padding. No code reads its views.
 */
public abstract class PageSettingsNoPaddingBinding extends ViewDataBinding {
  protected PageSettingsNoPaddingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
