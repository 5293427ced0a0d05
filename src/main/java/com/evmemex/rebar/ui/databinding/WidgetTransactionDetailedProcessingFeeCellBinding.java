/*
 * Binds the title, caution and amount text views of
 * widget_transaction_detailed_processing_fee_cell under one root. inflate merges the layout into a
 * caller's parent and binds against that parent, while bind alone works on any root holding the
 * three ids. Lookups run in field order, and the first id not found is reported in a
 * NullPointerException.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.evmemex.rebar.ui.R;

/**
 * Typed handles to the views of widget_transaction_detailed_processing_fee_cell (title, caution, amount). All are required and non-null once bind returns.
 */
public final class WidgetTransactionDetailedProcessingFeeCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView caution;

  @NonNull
  public final MaterialTextView amount;

  /**
   * Private, so the only instances are those bind builds after all three views were found.
   */
  private WidgetTransactionDetailedProcessingFeeCellBinding(@NonNull View rootView,
      @NonNull MaterialTextView title,
      @NonNull MaterialTextView caution,
      @NonNull MaterialTextView amount) {
    this.rootView = rootView;
    this.title = title;
    this.caution = caution;
    this.amount = amount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTransactionDetailedProcessingFeeCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // Thrown before inflation so that a null parent is reported by name.
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>, so it is inflated into parent, which bind then treats as the root.
    inflater.inflate(R.layout.widget_transaction_detailed_processing_fee_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTransactionDetailedProcessingFeeCellBinding bind(@NonNull View rootView) {
    int id;
    // On success, the return inside this block exits bind. The lines after the block run only when
    // a break left it.
    missingId: {
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.caution;
      MaterialTextView caution = ViewBindings.findChildViewById(rootView, id);
      if (caution == null) {
        break missingId;
      }

      id = R.id.amount;
      MaterialTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      return new WidgetTransactionDetailedProcessingFeeCellBinding(rootView, title, caution, amount);
    }
    // Example: a root holding title and amount but no caution breaks at the second lookup, so
    // amount is never searched and caution is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
