/*
 * Wraps the item_jobs_take_picture layout, which exposes only its SquareGridFrameLayout root and
 * no child views. bind does no ID lookups; it only rejects null and casts the root.
 */
package com.evmemex.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmemex.jobs.R;
import com.evmemex.widget.SquareGridFrameLayout;

public final class ItemJobsTakePictureBinding implements ViewBinding {
  @NonNull
  private final SquareGridFrameLayout rootView;

  private ItemJobsTakePictureBinding(@NonNull SquareGridFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SquareGridFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobsTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobsTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_jobs_take_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobsTakePictureBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with the message "rootView", not later inside
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ItemJobsTakePictureBinding((SquareGridFrameLayout) rootView);
  }
}
