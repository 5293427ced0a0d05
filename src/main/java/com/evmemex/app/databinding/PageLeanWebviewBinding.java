/*
 * Binds the page_lean_webview layout: a CoordinatorLayout root holding a WebView, a toolbar
 * brought in by an include, and a progress area with determinate and indeterminate bars and a
 * title. inflate creates the tree and hands it to bind. bind resolves each child by id in order,
 * wraps the included toolbar in its own IncludeToolbarBinding, and builds the holder only if
 * nothing is missing. All references are fixed at construction.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.invoice2goplus.R;

public final class PageLeanWebviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding for the included toolbar layout, not a plain view, so callers reach the
   * toolbar's children through it.
   */
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final ProgressBar progressBarDeterminate;

  @NonNull
  public final ProgressBar progressBarIndeterminate;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final WebView web;

  private PageLeanWebviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IncludeToolbarBinding includeToolbar, @NonNull ProgressBar progressBarDeterminate,
      @NonNull ProgressBar progressBarIndeterminate, @NonNull LinearLayout progressContainer,
      @NonNull TextView progressTitle, @NonNull WebView web) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.progressBarDeterminate = progressBarDeterminate;
    this.progressBarIndeterminate = progressBarIndeterminate;
    this.progressContainer = progressContainer;
    this.progressTitle = progressTitle;
    this.web = web;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLeanWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind works on the unattached root; with attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.page_lean_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLeanWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The view found under include_toolbar is wrapped here; looking up the toolbar's inner views
      // is left to IncludeToolbarBinding.bind rather than done in this method.
      IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

      id = R.id.progress_bar_determinate;
      ProgressBar progressBarDeterminate = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDeterminate == null) {
        break missingId;
      }

      id = R.id.progress_bar_indeterminate;
      ProgressBar progressBarIndeterminate = ViewBindings.findChildViewById(rootView, id);
      if (progressBarIndeterminate == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_title;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Requires a CoordinatorLayout root. The order of the checks decides which id is reported
      // when several are missing: with both progress_title and web absent, the message names
      // progress_title.
      return new PageLeanWebviewBinding((CoordinatorLayout) rootView, binding_includeToolbar,
          progressBarDeterminate, progressBarIndeterminate, progressContainer, progressTitle, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
