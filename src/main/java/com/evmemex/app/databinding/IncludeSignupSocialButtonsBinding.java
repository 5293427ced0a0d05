/*
 * Holds the two social sign-up MaterialButtons of one inflated layout, with no bindable values,
 * and offers static bind methods that attach a binding to a view already inflated from that
 * layout.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;
import com.google.android.material.button.MaterialButton;

/**
 * Social sign-up buttons, bound from the sign-up page binding.
 */
public abstract class IncludeSignupSocialButtonsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton apple;

  @NonNull
  public final MaterialButton google;

  /**
   * The base constructor takes apple before google; the concrete class passes its views in that
   * order.
   */
  protected IncludeSignupSocialButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton apple,
      MaterialButton google) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apple = apple;
    this.google = google;
  }

  public static IncludeSignupSocialButtonsBinding bind(@NonNull View view) {
    // Delegates with the default binding component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSignupSocialButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the include_signup_social_buttons layout id and casts it to this
    // type.
    return (IncludeSignupSocialButtonsBinding) bind(component, view, R.layout.include_signup_social_buttons);
  }
}
