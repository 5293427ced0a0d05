/*
 * Binds the preview-carousel layout, holding its RecyclerView and the FrameLayout that contains
 * it. bind throws a NullPointerException naming the carousel id when no such child exists under
 * the root.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.invoice2goplus.R;

public final class IncludeDocumentActionsPreviewExperiementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView carousel;

  @NonNull
  public final FrameLayout carouselContainer;

  private IncludeDocumentActionsPreviewExperiementBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView carousel, @NonNull FrameLayout carouselContainer) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.carouselContainer = carouselContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDocumentActionsPreviewExperiementBinding bind(@NonNull View rootView) {
    RecyclerView carousel = ViewBindings.findChildViewById(rootView, R.id.carousel);
    if (carousel == null) {
      String missingId = rootView.getResources().getResourceName(R.id.carousel);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No lookup happens here: the container field is the root view itself, so carouselContainer
    // and getRoot() return the same object. A root that is not a FrameLayout fails this cast.
    FrameLayout carouselContainer = (FrameLayout) rootView;

    return new IncludeDocumentActionsPreviewExperiementBinding((FrameLayout) rootView, carousel,
        carouselContainer);
  }
}
