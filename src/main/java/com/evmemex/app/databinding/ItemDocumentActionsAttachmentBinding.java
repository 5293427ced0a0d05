/*
 * Holds direct references to the views of the item_document_actions_attachment layout, whose root
 * is a CardView. inflate creates the layout and delegates to bind. bind looks up every required
 * child by id and builds the holder, or throws with the name of the first id it cannot find.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.invoice2goplus.R;

public final class ItemDocumentActionsAttachmentBinding implements ViewBinding {
  /**
   * The card itself, returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout attachment;

  @NonNull
  public final ConstraintLayout attachmentContent;

  @NonNull
  public final ImageView attachmentDocument;

  @NonNull
  public final ProgressBar attachmentLoading;

  @NonNull
  public final TextView attachmentSize;

  @NonNull
  public final TextView attachmentTitle;

  @NonNull
  public final TextView attachmentType;

  @NonNull
  public final ImageView closeButton;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemDocumentActionsAttachmentBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout attachment, @NonNull ConstraintLayout attachmentContent,
      @NonNull ImageView attachmentDocument, @NonNull ProgressBar attachmentLoading,
      @NonNull TextView attachmentSize, @NonNull TextView attachmentTitle,
      @NonNull TextView attachmentType, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.attachmentContent = attachmentContent;
    this.attachmentDocument = attachmentDocument;
    this.attachmentLoading = attachmentLoading;
    this.attachmentSize = attachmentSize;
    this.attachmentTitle = attachmentTitle;
    this.attachmentType = attachmentType;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentActionsAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout params come from parent while the view is
    // added by hand below. Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_document_actions_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentActionsAttachmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; reaching its
    // end means all eight views were found.
    missingId: {
      id = R.id.attachment;
      ConstraintLayout attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.attachment_content;
      ConstraintLayout attachmentContent = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContent == null) {
        break missingId;
      }

      id = R.id.attachment_document;
      ImageView attachmentDocument = ViewBindings.findChildViewById(rootView, id);
      if (attachmentDocument == null) {
        break missingId;
      }

      id = R.id.attachment_loading;
      ProgressBar attachmentLoading = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLoading == null) {
        break missingId;
      }

      id = R.id.attachment_size;
      TextView attachmentSize = ViewBindings.findChildViewById(rootView, id);
      if (attachmentSize == null) {
        break missingId;
      }

      id = R.id.attachment_title;
      TextView attachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (attachmentTitle == null) {
        break missingId;
      }

      id = R.id.attachment_type;
      TextView attachmentType = ViewBindings.findChildViewById(rootView, id);
      if (attachmentType == null) {
        break missingId;
      }

      // This id is read from another package's R class, not this app's.
      id = com.plaid.link.R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a CardView.
      return new ItemDocumentActionsAttachmentBinding((CardView) rootView, attachment,
          attachmentContent, attachmentDocument, attachmentLoading, attachmentSize, attachmentTitle,
          attachmentType, closeButton);
    }
    // Turns the numeric id into its resource name for the message, so the thrown
    // NullPointerException names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
