package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evmemex.invoice2goplus.R;

/**
 * A view binding class for the merge root layout corresponding to {@code include_i2g_ccp_lottie_animation.xml}.
 */
public final class IncludeI2gCcpLottieAnimationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeI2gCcpLottieAnimationBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate {@code include_i2g_ccp_lottie_animation.xml} into the given parent.
   *
   * @param inflater The LayoutInflater object to inflate the resources.
   * @param parent The parent ViewGroup to use for inflation.
   * @return a new instance of the corresponding {@link IncludeI2gCcpLottieAnimationBinding} class.
   */
  @NonNull
  public static IncludeI2gCcpLottieAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout has a merge root, so it must be inflated directly into the parent. The parent
    // then serves as this binding's root.
    if (parent == null) throw new NullPointerException("parent");
    inflater.inflate(R.layout.include_i2g_ccp_lottie_animation, parent);
    // Binding to the parent makes getRoot return the parent itself, not a separately inflated
    // view.
    return bind(parent);
  }

  /**
   * Bind the required views to the corresponding binding fields, if any.
   *
   * @param rootView The root view for the {@code include_i2g_ccp_lottie_animation.xml} view hierarchy.
   * @return a new instance of the designated {@link IncludeI2gCcpLottieAnimationBinding} class.
   */
  @NonNull
  public static IncludeI2gCcpLottieAnimationBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so this explicit check fails fast with
    // the argument's name.
    if (rootView == null) throw new NullPointerException("rootView");

    // No child views are looked up, so binding cannot fail on a missing id.
    return new IncludeI2gCcpLottieAnimationBinding(rootView);
  }
}
