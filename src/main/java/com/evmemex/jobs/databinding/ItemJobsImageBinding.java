/*
 * Gives typed access to the image and highlighter views of the item_jobs_image layout, whose root
 * is a SquareGridFrameLayout. inflate builds the tree and passes it to bind. bind requires both
 * children and throws if either is missing.
 */
package com.evmemex.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.jobs.R;
import com.evmemex.widget.SquareGridFrameLayout;

public final class ItemJobsImageBinding implements ViewBinding {
  @NonNull
  private final SquareGridFrameLayout rootView;

  @NonNull
  public final ImageView highlighter;

  @NonNull
  public final ImageView image;

  private ItemJobsImageBinding(@NonNull SquareGridFrameLayout rootView,
      @NonNull ImageView highlighter, @NonNull ImageView image) {
    this.rootView = rootView;
    this.highlighter = highlighter;
    this.image = image;
  }

  @Override
  @NonNull
  public SquareGridFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobsImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand when asked. That path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_jobs_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobsImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // highlighter is checked before image, so if both are missing the error names highlighter.
      id = R.id.highlighter;
      ImageView highlighter = ViewBindings.findChildViewById(rootView, id);
      if (highlighter == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of the wrong type throws
      // ClassCastException here.
      return new ItemJobsImageBinding((SquareGridFrameLayout) rootView, highlighter, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
