/*
 * Holds the views of the item_document_actions_preview layout under a ConstraintLayout root: a
 * preview button, a container frame, and a message with an open button for a broken PDF. inflate
 * delegates to bind. bind finds each child by id in turn and throws, naming the first missing id,
 * if any child is absent.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evmemex.gemini.interop.LowEmphasisActionButtonXML;
import com.evmemex.invoice2goplus.R;

public final class ItemDocumentActionsPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brokenPdfMessage;

  @NonNull
  public final LowEmphasisActionButtonXML openBrokenPdf;

  @NonNull
  public final MaterialButton previewButton;

  @NonNull
  public final FrameLayout previewContainerExperiment;

  private ItemDocumentActionsPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brokenPdfMessage, @NonNull LowEmphasisActionButtonXML openBrokenPdf,
      @NonNull MaterialButton previewButton,
      @NonNull FrameLayout previewContainerExperiment) {
    this.rootView = rootView;
    this.brokenPdfMessage = brokenPdfMessage;
    this.openBrokenPdf = openBrokenPdf;
    this.previewButton = previewButton;
    this.previewContainerExperiment = previewContainerExperiment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentActionsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets addView below decide; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_document_actions_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentActionsPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported
    int id;
    // Lookups run in field order, and the first null breaks out with id still holding that view's
    // id.
    missingId: {
      id = R.id.broken_pdf_message;
      TextView brokenPdfMessage = ViewBindings.findChildViewById(rootView, id);
      if (brokenPdfMessage == null) {
        break missingId;
      }

      id = R.id.open_broken_pdf;
      LowEmphasisActionButtonXML openBrokenPdf = ViewBindings.findChildViewById(rootView, id);
      if (openBrokenPdf == null) {
        break missingId;
      }

      id = R.id.preview_button;
      MaterialButton previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.preview_container_experiment;
      FrameLayout previewContainerExperiment = ViewBindings.findChildViewById(rootView, id);
      if (previewContainerExperiment == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemDocumentActionsPreviewBinding((ConstraintLayout) rootView, brokenPdfMessage,
          openBrokenPdf, previewButton, previewContainerExperiment);
    }
    // Resolves the failing id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
