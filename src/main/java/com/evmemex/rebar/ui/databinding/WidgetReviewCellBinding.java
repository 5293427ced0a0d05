/*
 * Finds a RatingBar, three text labels and a MaterialButton under a root view and exposes them as
 * final fields. inflate merges widget_review_cell into a caller's parent and binds that parent.
 * bind looks up rating, label_review_content, label_client_invoice, label_posted_at and cta in
 * that order, and throws for the first one it cannot find.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.RatingBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.evmemex.rebar.ui.R;

/**
 * Typed handles to the views of widget_review_cell (rating, labelReviewContent, labelClientInvoice, labelPostedAt, cta). All are required and non-null once bind returns.
 */
public final class WidgetReviewCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A framework RatingBar, unlike the Material and AppCompat types used for the other views.
   */
  @NonNull
  public final RatingBar rating;

  /**
   * Bound from R.id.label_review_content. The three label fields are camel-case forms of their
   * snake_case ids.
   */
  @NonNull
  public final MaterialTextView labelReviewContent;

  @NonNull
  public final MaterialTextView labelClientInvoice;

  @NonNull
  public final MaterialTextView labelPostedAt;

  @NonNull
  public final MaterialButton cta;

  private WidgetReviewCellBinding(@NonNull View rootView,
      @NonNull RatingBar rating,
      @NonNull MaterialTextView labelReviewContent,
      @NonNull MaterialTextView labelClientInvoice,
      @NonNull MaterialTextView labelPostedAt,
      @NonNull MaterialButton cta) {
    this.rootView = rootView;
    this.rating = rating;
    this.labelReviewContent = labelReviewContent;
    this.labelClientInvoice = labelClientInvoice;
    this.labelPostedAt = labelPostedAt;
    this.cta = cta;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetReviewCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>, so it is inflated into parent, which bind then treats as the root.
    inflater.inflate(R.layout.widget_review_cell, parent);
    // bind searches parent's children in order. An earlier child with one of these ids, for
    // example a second review cell inflated into the same parent, is found first.
    return bind(parent);
  }

  @NonNull
  public static WidgetReviewCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.label_review_content;
      MaterialTextView labelReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (labelReviewContent == null) {
        break missingId;
      }

      id = R.id.label_client_invoice;
      MaterialTextView labelClientInvoice = ViewBindings.findChildViewById(rootView, id);
      if (labelClientInvoice == null) {
        break missingId;
      }

      id = R.id.label_posted_at;
      MaterialTextView labelPostedAt = ViewBindings.findChildViewById(rootView, id);
      if (labelPostedAt == null) {
        break missingId;
      }

      id = R.id.cta;
      MaterialButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new WidgetReviewCellBinding(rootView, rating, labelReviewContent, labelClientInvoice, labelPostedAt, cta);
    }
    // Example: if only cta is missing, four lookups succeed, id is R.id.cta, and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
