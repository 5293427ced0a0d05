/*
 * Holds the account verification layout's primary and secondary Material buttons as final,
 * non-null fields. The subclass constructor sets them once, after passing the binding component,
 * root view and local field count to the base binding.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Account verification page: resend the email, or contact us.
 */
public abstract class PageVerifyAccountBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final MaterialButton buttonSecondary;

  /**
   * Only subclasses can construct this, and they supply the two button views already looked up
   * from the layout.
   */
  protected PageVerifyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonPrimary,
      MaterialButton buttonSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
  }
}
