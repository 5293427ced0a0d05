/*
 * Gives typed access to the views of the page_manual_transfer_confirm_amount layout under a
 * CoordinatorLayout root: amount, label and disclaimer text views, a bank details cell, a section
 * label, a confirm button and a top Guideline. inflate builds the tree from the layout and hands
 * it to bind. bind finds each required view by id and returns a binding only when all seven are
 * present, throwing otherwise, so every public field is non-null once constructed.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.evmemex.gemini.interop.HighEmphasisActionButtonXML;
import com.evmemex.invoice2goplus.R;
import com.evmemex.rebar.ui.components.cells.StaticSectionLabel;
import com.evmemex.rebar.ui.widgets.payments.LinkedStateCell;

public final class PageManualTransferConfirmAmountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView amount;

  @NonNull
  public final LinkedStateCell bankDetails;

  @NonNull
  public final HighEmphasisActionButtonXML confirm;

  @NonNull
  public final MaterialTextView disclaimer;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final StaticSectionLabel section;

  @NonNull
  public final Guideline topGuide;

  private PageManualTransferConfirmAmountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView amount, @NonNull LinkedStateCell bankDetails,
      @NonNull HighEmphasisActionButtonXML confirm, @NonNull MaterialTextView disclaimer,
      @NonNull MaterialTextView label, @NonNull StaticSectionLabel section,
      @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.amount = amount;
    this.bankDetails = bankDetails;
    this.confirm = confirm;
    this.disclaimer = disclaimer;
    this.label = label;
    this.section = section;
    this.topGuide = topGuide;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageManualTransferConfirmAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens on the next line when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.page_manual_transfer_confirm_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageManualTransferConfirmAmountBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left with break as soon as a lookup returns null, with id still
    // holding that view's id. Lookups run in field order, so if both bank_details and label are
    // missing, the error names bank_details.
    missingId: {
      // The amount, disclaimer and top_guide ids come from com.evmemex.jobs.R, the others from
      // the app R. Moving or renaming one of these ids must keep the referenced R class in step.
      id = com.evmemex.jobs.R.id.amount;
      MaterialTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bank_details;
      LinkedStateCell bankDetails = ViewBindings.findChildViewById(rootView, id);
      if (bankDetails == null) {
        break missingId;
      }

      id = R.id.confirm;
      HighEmphasisActionButtonXML confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = com.evmemex.jobs.R.id.disclaimer;
      MaterialTextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.section;
      StaticSectionLabel section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = com.evmemex.jobs.R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a CoordinatorLayout for the
      // cast to hold.
      return new PageManualTransferConfirmAmountBinding((CoordinatorLayout) rootView, amount,
          bankDetails, confirm, disclaimer, label, section, topGuide);
    }
    // Resolves the failing id to its resource name for the exception text; getResourceName works
    // from the root's Resources whichever R class the id came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
