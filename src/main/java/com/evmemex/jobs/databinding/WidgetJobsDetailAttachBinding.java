/*
 * Binds a layout that has no referenced child views: inflate adds its content straight into the
 * given parent, and the parent itself becomes the root.
 */
package com.evmemex.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evmemex.jobs.R;

public final class WidgetJobsDetailAttachBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private WidgetJobsDetailAttachBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetJobsDetailAttachBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because the annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this form attaches the inflated views to it, so bind receives parent
    // and getRoot returns parent rather than the new views.
    inflater.inflate(R.layout.widget_jobs_detail_attach, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetJobsDetailAttachBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetJobsDetailAttachBinding(rootView);
  }
}
