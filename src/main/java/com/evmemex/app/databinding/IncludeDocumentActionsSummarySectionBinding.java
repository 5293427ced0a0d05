/*
 * Binds the summary section of document actions: labels, a status lozenge, send and attach
 * controls, action cells, a constraint barrier and a nested estimate-status binding. bind looks up
 * each of the twelve children under the root in declaration order and wraps the estimate-status
 * view in its own binding. It then either returns a populated instance or throws, naming the first
 * missing id. Every view it looked up is non-null, so callers can use those fields without checks.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.gemini.interop.HighEmphasisActionButtonXML;
import com.evmemex.invoice2goplus.R;
import com.evmemex.rebar.ui.components.cells.ActionDefaultCenterCell;
import com.evmemex.rebar.ui.components.cells.ActionIconDefaultCell;
import com.evmemex.widget.LozengeView;

public final class IncludeDocumentActionsSummarySectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final ImageView attachFile;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ActionIconDefaultCell convertAction;

  @NonNull
  public final TextView dueDateLabel;

  /**
   * Wraps the included item layout rather than exposing a bare view, and that layout's children
   * are reached through this nested binding.
   */
  @NonNull
  public final DocumentActionsItemBinding estimateStatus;

  @NonNull
  public final FrameLayout estimateStatusContainer;

  @NonNull
  public final ActionDefaultCenterCell markDepositAsPaid;

  @NonNull
  public final TextView readyToSendLabel;

  @NonNull
  public final HighEmphasisActionButtonXML sendButton;

  @NonNull
  public final LozengeView statusLabel;

  @NonNull
  public final TextView totalLabel;

  private IncludeDocumentActionsSummarySectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull ImageView attachFile, @NonNull Barrier barrier,
      @NonNull ActionIconDefaultCell convertAction, @NonNull TextView dueDateLabel,
      @NonNull DocumentActionsItemBinding estimateStatus,
      @NonNull FrameLayout estimateStatusContainer,
      @NonNull ActionDefaultCenterCell markDepositAsPaid, @NonNull TextView readyToSendLabel,
      @NonNull HighEmphasisActionButtonXML sendButton, @NonNull LozengeView statusLabel,
      @NonNull TextView totalLabel) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.attachFile = attachFile;
    this.barrier = barrier;
    this.convertAction = convertAction;
    this.dueDateLabel = dueDateLabel;
    this.estimateStatus = estimateStatus;
    this.estimateStatusContainer = estimateStatusContainer;
    this.markDepositAsPaid = markDepositAsPaid;
    this.readyToSendLabel = readyToSendLabel;
    this.sendButton = sendButton;
    this.statusLabel = statusLabel;
    this.totalLabel = totalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDocumentActionsSummarySectionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block holds the failure path. Every break leaves id holding the resource id of
    // the view just found missing, and the lines after the block convert it to a resource name for
    // the exception message.
    missingId: {
      id = R.id.amount_label;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.attach_file;
      ImageView attachFile = ViewBindings.findChildViewById(rootView, id);
      if (attachFile == null) {
        break missingId;
      }

      // This id comes from a different R class than the others, so the barrier in the layout must
      // carry that resource id for the lookup to succeed.
      id = com.evmemex.jobs.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.convert_action;
      ActionIconDefaultCell convertAction = ViewBindings.findChildViewById(rootView, id);
      if (convertAction == null) {
        break missingId;
      }

      id = R.id.due_date_label;
      TextView dueDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dueDateLabel == null) {
        break missingId;
      }

      id = R.id.estimate_status;
      // Looked up as a plain View because it becomes the root passed to
      // DocumentActionsItemBinding.bind. That call resolves the view's own children before the
      // remaining lookups here run.
      View estimateStatus = ViewBindings.findChildViewById(rootView, id);
      if (estimateStatus == null) {
        break missingId;
      }
      DocumentActionsItemBinding binding_estimateStatus = DocumentActionsItemBinding.bind(estimateStatus);

      id = R.id.estimate_status_container;
      FrameLayout estimateStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (estimateStatusContainer == null) {
        break missingId;
      }

      id = R.id.mark_deposit_as_paid;
      ActionDefaultCenterCell markDepositAsPaid = ViewBindings.findChildViewById(rootView, id);
      if (markDepositAsPaid == null) {
        break missingId;
      }

      id = R.id.ready_to_send_label;
      TextView readyToSendLabel = ViewBindings.findChildViewById(rootView, id);
      if (readyToSendLabel == null) {
        break missingId;
      }

      id = R.id.send_button;
      HighEmphasisActionButtonXML sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.status_label;
      LozengeView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root must be a ConstraintLayout for
      // the cast.
      return new IncludeDocumentActionsSummarySectionBinding((ConstraintLayout) rootView,
          amountLabel, attachFile, barrier, convertAction, dueDateLabel, binding_estimateStatus,
          estimateStatusContainer, markDepositAsPaid, readyToSendLabel, sendButton, statusLabel,
          totalLabel);
    }
    // getResourceName turns the numeric id into its qualified package:type/entry name, for example
    // ending in id/total_label when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
