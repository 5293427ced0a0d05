/*
 * Binds the page_paypal_onboarding layout, which has a determinate progress bar and a WebView
 * under a CoordinatorLayout root. inflate builds the tree unattached, optionally adds it to the
 * parent, and then calls bind. bind finds the two children in a fixed order and either returns the
 * binding or throws NullPointerException naming the first missing ID.
 */
package com.evmemex.payments.paypal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.payments.paypal.R;

/**
 * A view binding for the {@code page_paypal_onboarding.xml} layout file.
 */
public final class PagePaypalOnboardingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progressBarDeterminate;

  @NonNull
  public final WebView web;

  /**
   * Private, so the only way to get an instance is through bind, after both children were found.
   */
  private PagePaypalOnboardingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar progressBarDeterminate, @NonNull WebView web) {
    this.rootView = rootView;
    this.progressBarDeterminate = progressBarDeterminate;
    this.web = web;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagePaypalOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent layout params; attachment happens only through the
    // addView below.
    View root = inflater.inflate(R.layout.page_paypal_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagePaypalOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The progress bar is looked up before the web view, so if both are absent the message names
    // progress_bar_determinate.
    missingId: {
      id = R.id.progress_bar_determinate;
      ProgressBar progressBarDeterminate = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDeterminate == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root throws
      // ClassCastException here.
      return new PagePaypalOnboardingBinding((CoordinatorLayout) rootView, progressBarDeterminate,
          web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
