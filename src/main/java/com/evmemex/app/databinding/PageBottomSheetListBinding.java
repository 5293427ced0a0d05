/*
 * Wraps an inflated bottom sheet list layout, holding its root FrameLayout and three child views
 * looked up by id. inflate always inflates the layout detached, adds the root to the parent only
 * when asked, and then passes the root to bind, the single place where the child views are
 * resolved.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.invoice2goplus.R;

/**
 * View binding for the bottom sheet list page: the list, its close button and a loading spinner.
 */
public final class PageBottomSheetListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView bottomSheetList;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ProgressBar loading;

  private PageBottomSheetListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView bottomSheetList, @NonNull ImageView closeButton,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.bottomSheetList = bottomSheetList;
    this.closeButton = closeButton;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that any attaching happens only through the addView call
    // below.
    View root = inflater.inflate(R.layout.page_bottom_sheet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBottomSheetListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so breaking out of this block leaves id holding
    // the first view that was not found.
    missingId: {
      id = R.id.bottom_sheet_list;
      RecyclerView bottomSheetList = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetList == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of any other type throws ClassCastException here.
      return new PageBottomSheetListBinding((FrameLayout) rootView, bottomSheetList, closeButton,
          loading);
    }
    // The missing view is reported by its full resource name, for example the close button's
    // entry, in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
