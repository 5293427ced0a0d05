/*
 * Holds typed references to the six required child views of the page_landing_cc_required_trial
 * layout, whose root is a CoordinatorLayout. Callers either use inflate, which creates the tree
 * and delegates to bind, or call bind directly on a view that is already inflated. bind looks up
 * each child by id in a fixed order and builds the holder only when every one is found. All fields
 * are final, so getRoot and the view fields never change after construction.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evmemex.gemini.interop.HighEmphasisActionButtonXML;
import com.evmemex.invoice2goplus.R;

public final class PageLandingCcRequiredTrialBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Because bind assigns the lookup result to a HighEmphasisActionButtonXML local, a view of any
   * other class under the cta id fails with ClassCastException instead of producing a binding.
   */
  @NonNull
  public final HighEmphasisActionButtonXML cta;

  @NonNull
  public final ImageView landingLogo;

  @NonNull
  public final TextView landingSubtitle;

  @NonNull
  public final TextView landingTitle;

  private PageLandingCcRequiredTrialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout content,
      @NonNull HighEmphasisActionButtonXML cta, @NonNull ImageView landingLogo,
      @NonNull TextView landingSubtitle, @NonNull TextView landingTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.content = content;
    this.cta = cta;
    this.landingLogo = landingLogo;
    this.landingSubtitle = landingSubtitle;
    this.landingTitle = landingTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLandingCcRequiredTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
    // view itself when asked. A null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.page_landing_cc_required_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLandingCcRequiredTrialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = com.appboy.ui.R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.evmemex.jobs.R.id.cta;
      HighEmphasisActionButtonXML cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.landing_logo;
      ImageView landingLogo = ViewBindings.findChildViewById(rootView, id);
      if (landingLogo == null) {
        break missingId;
      }

      id = R.id.landing_subtitle;
      TextView landingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (landingSubtitle == null) {
        break missingId;
      }

      id = R.id.landing_title;
      TextView landingTitle = ViewBindings.findChildViewById(rootView, id);
      if (landingTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CoordinatorLayout; any other root type fails here
      // with ClassCastException, even when every child was found.
      return new PageLandingCcRequiredTrialBinding((CoordinatorLayout) rootView, appbar, content,
          cta, landingLogo, landingSubtitle, landingTitle);
    }
    // Reached only through break; getResourceName turns the failing id into its full resource
    // name, so a missing title view yields a message naming the landing_title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
