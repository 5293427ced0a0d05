/*
 * Binds a vertical LinearLayout section of document actions: four action cells and one included
 * row, which is wrapped in its own DocumentActionsItemBinding. bind searches the children in a
 * fixed order, stops at the first one that is absent and throws with that view's resource name.
 * The nested bind then checks the included row's own children.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.invoice2goplus.R;
import com.evmemex.rebar.ui.components.cells.ActionIconDefaultCell;

public final class DocumentActionsMoreSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionIconDefaultCell copyAction;

  @NonNull
  public final ActionIconDefaultCell exportPdfAction;

  @NonNull
  public final ActionIconDefaultCell printAction;

  @NonNull
  public final DocumentActionsItemBinding recurringAction;

  @NonNull
  public final ActionIconDefaultCell signAction;

  private DocumentActionsMoreSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ActionIconDefaultCell copyAction, @NonNull ActionIconDefaultCell exportPdfAction,
      @NonNull ActionIconDefaultCell printAction,
      @NonNull DocumentActionsItemBinding recurringAction,
      @NonNull ActionIconDefaultCell signAction) {
    this.rootView = rootView;
    this.copyAction = copyAction;
    this.exportPdfAction = exportPdfAction;
    this.printAction = printAction;
    this.recurringAction = recurringAction;
    this.signAction = signAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentActionsMoreSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id always holds the ID of the view being searched, so the
    // message after the block names the first absent child.
    missingId: {
      id = R.id.copy_action;
      ActionIconDefaultCell copyAction = ViewBindings.findChildViewById(rootView, id);
      if (copyAction == null) {
        break missingId;
      }

      id = R.id.export_pdf_action;
      ActionIconDefaultCell exportPdfAction = ViewBindings.findChildViewById(rootView, id);
      if (exportPdfAction == null) {
        break missingId;
      }

      id = R.id.print_action;
      ActionIconDefaultCell printAction = ViewBindings.findChildViewById(rootView, id);
      if (printAction == null) {
        break missingId;
      }

      id = R.id.recurring_action;
      // This view is fetched as a plain View because it is the root of an included row, not a
      // cell; its typed wrapper is built next.
      View recurringAction = ViewBindings.findChildViewById(rootView, id);
      if (recurringAction == null) {
        break missingId;
      }
      // The nested bind throws its own exception if the included row lacks its image, subtitle or
      // title. A failure there names the inner view, not recurring_action, and the sign-action
      // lookup is never reached.
      DocumentActionsItemBinding binding_recurringAction = DocumentActionsItemBinding.bind(recurringAction);

      id = R.id.sign_action;
      ActionIconDefaultCell signAction = ViewBindings.findChildViewById(rootView, id);
      if (signAction == null) {
        break missingId;
      }

      // All five lookups succeeded. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new DocumentActionsMoreSectionBinding((LinearLayout) rootView, copyAction,
          exportPdfAction, printAction, binding_recurringAction, signAction);
    }
    // The resource name of the last ID tried becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
