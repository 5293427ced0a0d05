/*
 * Gives typed access to the debit card balance cell: three text views for a title, a value and a
 * pending balance, and four guidelines that frame them. inflate adds the layout's views directly
 * into the supplied parent and then binds against that parent, so parent is what getRoot returns.
 * bind resolves all seven views in alphabetical field order and fails with the resource name of
 * the first one that is absent.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.evmemex.rebar.ui.R;

public final class WidgetDebitCardBalanceCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Guidelines are required just like the text views: a layout that lacks one makes bind throw,
   * even though guidelines show no content.
   */
  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final MaterialTextView pendingBalance;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final MaterialTextView value;

  private WidgetDebitCardBalanceCellBinding(@NonNull View rootView,
      @NonNull Guideline bottomGuide, @NonNull Guideline endGuide,
      @NonNull MaterialTextView pendingBalance, @NonNull Guideline startGuide,
      @NonNull MaterialTextView titleText, @NonNull Guideline topGuide,
      @NonNull MaterialTextView value) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.endGuide = endGuide;
    this.pendingBalance = pendingBalance;
    this.startGuide = startGuide;
    this.titleText = titleText;
    this.topGuide = topGuide;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDebitCardBalanceCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a message naming the argument, since the inflated views need a
    // parent to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the views to parent; the returned
    // view is ignored.
    inflater.inflate(R.layout.widget_debit_card_balance_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetDebitCardBalanceCellBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so the code after the block can report exactly which
    // view was missing; for instance, a layout with bottomGuide but no endGuide fails at the
    // second step and reports endGuide's resource name.
    missingId: {
      id = R.id.bottomGuide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.endGuide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      // The ids mix camelCase and snake_case because R.id names mirror the layout's own id names;
      // renaming an id in the layout requires the matching change here.
      id = R.id.pending_balance;
      MaterialTextView pendingBalance = ViewBindings.findChildViewById(rootView, id);
      if (pendingBalance == null) {
        break missingId;
      }

      id = R.id.startGuide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topGuide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.value;
      MaterialTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new WidgetDebitCardBalanceCellBinding(rootView, bottomGuide, endGuide, pendingBalance,
          startGuide, titleText, topGuide, value);
    }
    // Resolves the numeric id to its package:type/entry name, so the exception says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
