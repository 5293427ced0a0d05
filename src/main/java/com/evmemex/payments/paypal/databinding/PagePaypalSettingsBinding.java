/*
 * Binds the page_paypal_settings layout, exposing an empty-state view, a link footer, its divider,
 * a RecyclerView list and a loading progress bar under a CoordinatorLayout root. The flow matches
 * the other bindings: inflate creates the tree unattached, optionally adds it to the parent, and
 * passes it to bind. bind looks up the five children in a fixed order, building the binding only
 * when all are present and otherwise throwing with the resource name of the first one missing.
 */
package com.evmemex.payments.paypal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.payments.paypal.R;
import com.evmemex.rebar.ui.widgets.payments.LinkFooter;
import com.evmemex.rebar.ui.widgets.payments.paypal.PayPalSettingsEmptyState;

/**
 * A view binding for the {@code page_paypal_settings.xml} layout file.
 */
public final class PagePaypalSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PayPalSettingsEmptyState emptyScreen;

  @NonNull
  public final LinkFooter footer;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loading;

  /**
   * Private, so instances exist only after bind has found all five views; none of the public
   * fields can be null.
   */
  private PagePaypalSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PayPalSettingsEmptyState emptyScreen, @NonNull LinkFooter footer,
      @NonNull View footerDivider, @NonNull RecyclerView list, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.emptyScreen = emptyScreen;
    this.footer = footer;
    this.footerDivider = footerDivider;
    this.list = list;
    this.loading = loading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagePaypalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and attaching is left to the explicit addView,
    // so bind always sees the same root.
    View root = inflater.inflate(R.layout.page_paypal_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagePaypalSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The lookups run in the order empty_screen, footer, footer_divider, list, loading, and the
    // first null decides the reported ID. For example, if list and loading are both absent, the
    // message names list.
    missingId: {
      id = R.id.empty_screen;
      PayPalSettingsEmptyState emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.footer;
      LinkFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new PagePaypalSettingsBinding((CoordinatorLayout) rootView, emptyScreen, footer,
          footerDivider, list, loading);
    }
    // The numeric ID is turned back into its resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
