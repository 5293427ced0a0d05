package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Banking onboarding row. No code reads its views.
 */
public abstract class ListItemBankingOnboardingBinding extends ViewDataBinding {
  protected ListItemBankingOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
