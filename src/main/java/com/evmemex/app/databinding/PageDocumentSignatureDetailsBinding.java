/*
 * Holds direct references to the signature-details page: a CoordinatorLayout root, two label/value
 * cells for the created date and the printed name, a destructive delete cell and an ImageView for
 * the signature preview. inflate builds the view tree and hands it to bind. bind looks up each
 * view by id and either returns a binding holding all four or throws, naming the first id not
 * found.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.invoice2goplus.R;
import com.evmemex.rebar.ui.components.cells.ActionIconDestructiveCell;
import com.evmemex.rebar.ui.components.cells.StaticLabelValue;

public final class PageDocumentSignatureDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final StaticLabelValue createdDate;

  @NonNull
  public final ActionIconDestructiveCell delete;

  @NonNull
  public final StaticLabelValue printedName;

  @NonNull
  public final ImageView signaturePreview;

  private PageDocumentSignatureDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StaticLabelValue createdDate, @NonNull ActionIconDestructiveCell delete,
      @NonNull StaticLabelValue printedName, @NonNull ImageView signaturePreview) {
    this.rootView = rootView;
    this.createdDate = createdDate;
    this.delete = delete;
    this.printedName = printedName;
    this.signaturePreview = signaturePreview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDocumentSignatureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout params come from parent. Attaching is then done
    // explicitly, only when attachToParent is true.
    View root = inflater.inflate(R.layout.page_document_signature_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDocumentSignatureDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block. Each lookup stores its id in id before searching, so breaking out leaves id
    // naming the view not found. Lookups run in a fixed order, and the first missing view stops
    // the search.
    missingId: {
      id = R.id.created_date;
      StaticLabelValue createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.delete;
      ActionIconDestructiveCell delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.printed_name;
      StaticLabelValue printedName = ViewBindings.findChildViewById(rootView, id);
      if (printedName == null) {
        break missingId;
      }

      id = R.id.signature_preview;
      ImageView signaturePreview = ViewBindings.findChildViewById(rootView, id);
      if (signaturePreview == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CoordinatorLayout; any other type throws
      // ClassCastException here.
      return new PageDocumentSignatureDetailsBinding((CoordinatorLayout) rootView, createdDate,
          delete, printedName, signaturePreview);
    }
    // Reports the missing view by its full resource name inside the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
