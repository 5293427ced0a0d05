/*
 * Binds the mark-as-paid header, a constraint layout holding an animation view and a title.
 * inflate creates the layout without attaching it, adds it to the parent on request and then binds
 * it. bind finds both children by ID and throws with the missing view's resource name if either is
 * absent.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evmemex.invoice2goplus.R;

public final class HeaderMarkAsPaidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView title;

  private HeaderMarkAsPaidBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView title) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMarkAsPaidBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the header's own root, not the parent, which is
    // what bind needs to search for the children.
    View root = inflater.inflate(R.layout.header_mark_as_paid, parent, false);
    // When requested, the root is added to the parent only after inflation; parent must be
    // non-null in that case because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks either child makes bind throw here, after the root may already have been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static HeaderMarkAsPaidBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so breaking out of this labeled block leaves id naming the
    // view that was not found; the animation view is checked before the title.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = com.appboy.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both children exist. The root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new HeaderMarkAsPaidBinding((ConstraintLayout) rootView, animationView, title);
    }
    // Reached only when a lookup returned null; the ID kept in id is turned into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
