package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Company profile page of an older version. No code reads its views.
 */
public abstract class PageCompanyProfileBinding extends ViewDataBinding {
  protected PageCompanyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
