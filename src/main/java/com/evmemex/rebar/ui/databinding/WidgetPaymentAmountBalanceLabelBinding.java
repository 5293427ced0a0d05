/*
 * Finds two text labels and an image view under a root view and exposes them as final fields.
 * inflate merges the layout into a caller's parent and binds against that parent. bind can also be
 * used on any view that already contains the ids left_label, right_label and info, which it checks
 * in that order.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.textview.MaterialTextView;
import com.evmemex.rebar.ui.R;

/**
 * Typed handles to the views of widget_payment_amount_balance_label (leftLabel, rightLabel, info). All are required and non-null once bind returns.
 */
public final class WidgetPaymentAmountBalanceLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView leftLabel;

  @NonNull
  public final MaterialTextView rightLabel;

  @NonNull
  public final AppCompatImageView info;

  private WidgetPaymentAmountBalanceLabelBinding(@NonNull View rootView,
      @NonNull MaterialTextView leftLabel,
      @NonNull MaterialTextView rightLabel,
      @NonNull AppCompatImageView info) {
    this.rootView = rootView;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.info = info;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPaymentAmountBalanceLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>, so it is inflated into parent, which bind then treats as the root.
    inflater.inflate(R.layout.widget_payment_amount_balance_label, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetPaymentAmountBalanceLabelBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the error code below, with id still naming
    // that lookup, so the throw is written once.
    missingId: {
      id = R.id.left_label;
      MaterialTextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.right_label;
      MaterialTextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      return new WidgetPaymentAmountBalanceLabelBinding(rootView, leftLabel, rightLabel, info);
    }
    // Example: a root with left_label and info but no right_label stops at the second lookup, so
    // info is never searched and the message names right_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
