/*
 * Gives typed access to the one animation view in a small layout. inflate attaches the layout
 * straight into the given parent and hands that parent to bind, so the parent, not a new inflated
 * view, becomes the binding root. bind looks the animation view up by ID under that root and fails
 * with the ID's resource name if it is absent.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evmemex.invoice2goplus.R;

public final class LottieSuccessAnimationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView taskDoneAnimation;

  private LottieSuccessAnimationBinding(@NonNull View rootView,
      @NonNull LottieAnimationView taskDoneAnimation) {
    this.rootView = rootView;
    this.taskDoneAnimation = taskDoneAnimation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieSuccessAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check backs up the annotation: the layout is added into the parent and the
    // parent becomes the root, so there is nothing to bind without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.lottie_success_animation, parent);
    return bind(parent);
  }

  @NonNull
  public static LottieSuccessAnimationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends a failed lookup to the single error path below, which reports the
    // missing ID by its resource name.
    missingId: {
      id = R.id.task_done_animation;
      LottieAnimationView taskDoneAnimation = ViewBindings.findChildViewById(rootView, id);
      if (taskDoneAnimation == null) {
        break missingId;
      }

      return new LottieSuccessAnimationBinding((View) rootView, taskDoneAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
