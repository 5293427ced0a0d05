/*
 * Wraps the card payments page and gives callers typed references to its Compose host and its
 * animation view. Callers either inflate the layout through inflate, which may also add it to a
 * parent, or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * required child by id and throws NullPointerException if one is absent.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evmemex.invoice2goplus.R;

/**
 * View binding for the card payments page: the Compose content and the celebration animation over it.
 */
public final class PageI2gMoneyCcpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LottieAnimationView animationView;

  private PageI2gMoneyCcpBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView, @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageI2gMoneyCcpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, and the view
    // is added by hand below, so bind always receives the layout's own root. When attachToParent
    // is true, parent must be non-null. The layout root must be a FrameLayout, because bind casts
    // it to one.
    View root = inflater.inflate(R.layout.page_i2g_money_ccp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageI2gMoneyCcpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      return new PageI2gMoneyCcpBinding((FrameLayout) rootView, composeView, animationView);
    }
    // id still holds the lookup that failed, so the message names the first missing child. For
    // example, if compose_view is found but animation_view is not, the message names the animation
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
