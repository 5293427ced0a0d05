/*
 * Binds a vertical LinearLayout section of payment actions: five cells of two cell types, plus an
 * included history row wrapped in DocumentActionsItemBinding. bind checks each child in a fixed
 * order and throws at the first one missing, naming it by resource name. The wrapped row's own
 * children are validated by its nested bind before the remaining cells are searched.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.invoice2goplus.R;
import com.evmemex.rebar.ui.components.cells.ActionDefaultCenterCell;
import com.evmemex.rebar.ui.components.cells.ActionIconDefaultCell;

public final class DocumentActionsPaymentSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionIconDefaultCell chargeCard;

  @NonNull
  public final DocumentActionsItemBinding history;

  @NonNull
  public final ActionDefaultCenterCell markAsPaid;

  @NonNull
  public final ActionIconDefaultCell recordPayment;

  @NonNull
  public final ActionDefaultCenterCell sendReceipt;

  @NonNull
  public final ActionIconDefaultCell showQrCode;

  private DocumentActionsPaymentSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ActionIconDefaultCell chargeCard, @NonNull DocumentActionsItemBinding history,
      @NonNull ActionDefaultCenterCell markAsPaid,
      @NonNull ActionIconDefaultCell recordPayment,
      @NonNull ActionDefaultCenterCell sendReceipt, @NonNull ActionIconDefaultCell showQrCode) {
    this.rootView = rootView;
    this.chargeCard = chargeCard;
    this.history = history;
    this.markAsPaid = markAsPaid;
    this.recordPayment = recordPayment;
    this.sendReceipt = sendReceipt;
    this.showQrCode = showQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentActionsPaymentSectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before looking it up, so breaking out of this block leaves id
    // pointing at the view that was not found.
    missingId: {
      id = R.id.charge_card;
      // The charge-card cell is checked first, so if several children are absent only the earliest
      // in this order is reported.
      ActionIconDefaultCell chargeCard = ViewBindings.findChildViewById(rootView, id);
      if (chargeCard == null) {
        break missingId;
      }

      id = R.id.history;
      // The history row is looked up as a plain View because it is an included layout root that is
      // wrapped next, not a cell itself.
      View history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }
      // If the included row lacks one of its three inner views, the nested bind throws right away
      // with that inner view's name, and mark_as_paid and the later cells are never searched.
      DocumentActionsItemBinding binding_history = DocumentActionsItemBinding.bind(history);

      id = R.id.mark_as_paid;
      ActionDefaultCenterCell markAsPaid = ViewBindings.findChildViewById(rootView, id);
      if (markAsPaid == null) {
        break missingId;
      }

      id = R.id.record_payment;
      ActionIconDefaultCell recordPayment = ViewBindings.findChildViewById(rootView, id);
      if (recordPayment == null) {
        break missingId;
      }

      id = R.id.send_receipt;
      ActionDefaultCenterCell sendReceipt = ViewBindings.findChildViewById(rootView, id);
      if (sendReceipt == null) {
        break missingId;
      }

      id = R.id.show_qr_code;
      ActionIconDefaultCell showQrCode = ViewBindings.findChildViewById(rootView, id);
      if (showQrCode == null) {
        break missingId;
      }

      // Reached only when all six children exist. The root is cast to LinearLayout, and a root of
      // another type throws ClassCastException.
      return new DocumentActionsPaymentSectionBinding((LinearLayout) rootView, chargeCard,
          binding_history, markAsPaid, recordPayment, sendReceipt, showQrCode);
    }
    // id still holds the failed lookup, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
