/*
 * Holds direct references to the document preview panel's views: a preview container, a preview
 * button, and a message with an action button for a PDF that cannot be shown. The constructor is
 * private, so bind is the only way to build it; bind looks up each child under the given root and
 * throws if any is absent.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evmemex.gemini.interop.MediumEmphasisActionButtonXML;
import com.evmemex.invoice2goplus.R;

public final class IncludeDocumentActionsPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brokenPdfMessage;

  @NonNull
  public final MediumEmphasisActionButtonXML openBrokenPdf;

  @NonNull
  public final MaterialButton previewButton;

  @NonNull
  public final FrameLayout previewContainer;

  private IncludeDocumentActionsPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brokenPdfMessage, @NonNull MediumEmphasisActionButtonXML openBrokenPdf,
      @NonNull MaterialButton previewButton, @NonNull FrameLayout previewContainer) {
    this.rootView = rootView;
    this.brokenPdfMessage = brokenPdfMessage;
    this.openBrokenPdf = openBrokenPdf;
    this.previewButton = previewButton;
    this.previewContainer = previewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDocumentActionsPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break out of this labelled block
    // therefore leaves id naming the first missing view, and the code after the block turns it
    // into a resource name for the exception. Lookups run in a fixed order and stop at the first
    // absence.
    missingId: {
      id = R.id.broken_pdf_message;
      TextView brokenPdfMessage = ViewBindings.findChildViewById(rootView, id);
      if (brokenPdfMessage == null) {
        break missingId;
      }

      id = R.id.open_broken_pdf;
      MediumEmphasisActionButtonXML openBrokenPdf = ViewBindings.findChildViewById(rootView, id);
      if (openBrokenPdf == null) {
        break missingId;
      }

      id = R.id.preview_button;
      MaterialButton previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast fails.
      return new IncludeDocumentActionsPreviewBinding((ConstraintLayout) rootView, brokenPdfMessage,
          openBrokenPdf, previewButton, previewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
