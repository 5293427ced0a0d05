/*
 * Binds the payment transaction details screen, whose root is a CoordinatorLayout, to typed
 * references for its labels, dividers, action cells and text views. inflate builds the view tree
 * and hands it to bind. bind looks up each child by id and either returns an instance holding
 * every reference or throws naming the first id it could not find. Callers reach the views through
 * the public final fields and the root through getRoot. Instances come only from bind, because the
 * constructor is private.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.invoice2goplus.R;
import com.evmemex.rebar.ui.components.cells.ActionIconAddCell;
import com.evmemex.rebar.ui.components.cells.ActionIconDefaultCell;
import com.evmemex.rebar.ui.components.cells.ActionIconDestructiveCell;
import com.evmemex.rebar.ui.components.cells.StaticLabelValue;

public final class PagePaymentTransactionDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to CoordinatorLayout, so an existing
   * instance never holds a root of another type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ActionIconDefaultCell buttonLinkAction;

  @NonNull
  public final StaticLabelValue cardNumber;

  @NonNull
  public final View cardNumberDivider;

  @NonNull
  public final StaticLabelValue dateLabel;

  @NonNull
  public final ActionIconDefaultCell defaultButtonAction;

  @NonNull
  public final ActionIconDestructiveCell destructiveButtonAction;

  @NonNull
  public final View emailDivider;

  @NonNull
  public final StaticLabelValue emailLabel;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final View linkDivider;

  @NonNull
  public final View methodDetailDivider;

  @NonNull
  public final StaticLabelValue methodDetailLabel;

  @NonNull
  public final StaticLabelValue noteLabel;

  @NonNull
  public final StaticLabelValue paymentStatus;

  @NonNull
  public final TextView refundNotPossibleText;

  @NonNull
  public final ActionIconAddCell sendReceiptAction;

  @NonNull
  public final View sendReceiptDivider;

  @NonNull
  public final View statusDivider;

  @NonNull
  public final TextView statusMessage;

  @NonNull
  public final View statusMessageDivider;

  @NonNull
  public final View transactionDivider;

  @NonNull
  public final StaticLabelValue transactionStatus;

  /**
   * Private so that every instance goes through bind, which has already checked that each argument
   * was found in the tree. It only stores the references.
   */
  private PagePaymentTransactionDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActionIconDefaultCell buttonLinkAction, @NonNull StaticLabelValue cardNumber,
      @NonNull View cardNumberDivider, @NonNull StaticLabelValue dateLabel,
      @NonNull ActionIconDefaultCell defaultButtonAction,
      @NonNull ActionIconDestructiveCell destructiveButtonAction, @NonNull View emailDivider,
      @NonNull StaticLabelValue emailLabel, @NonNull View footerDivider, @NonNull View linkDivider,
      @NonNull View methodDetailDivider, @NonNull StaticLabelValue methodDetailLabel,
      @NonNull StaticLabelValue noteLabel, @NonNull StaticLabelValue paymentStatus,
      @NonNull TextView refundNotPossibleText, @NonNull ActionIconAddCell sendReceiptAction,
      @NonNull View sendReceiptDivider, @NonNull View statusDivider, @NonNull TextView statusMessage,
      @NonNull View statusMessageDivider, @NonNull View transactionDivider,
      @NonNull StaticLabelValue transactionStatus) {
    this.rootView = rootView;
    this.buttonLinkAction = buttonLinkAction;
    this.cardNumber = cardNumber;
    this.cardNumberDivider = cardNumberDivider;
    this.dateLabel = dateLabel;
    this.defaultButtonAction = defaultButtonAction;
    this.destructiveButtonAction = destructiveButtonAction;
    this.emailDivider = emailDivider;
    this.emailLabel = emailLabel;
    this.footerDivider = footerDivider;
    this.linkDivider = linkDivider;
    this.methodDetailDivider = methodDetailDivider;
    this.methodDetailLabel = methodDetailLabel;
    this.noteLabel = noteLabel;
    this.paymentStatus = paymentStatus;
    this.refundNotPossibleText = refundNotPossibleText;
    this.sendReceiptAction = sendReceiptAction;
    this.sendReceiptDivider = sendReceiptDivider;
    this.statusDivider = statusDivider;
    this.statusMessage = statusMessage;
    this.statusMessageDivider = statusMessageDivider;
    this.transactionDivider = transactionDivider;
    this.transactionStatus = transactionStatus;
  }

  /**
   * Returns the stored root field itself, so the caller can set it as a content view or add it to
   * a parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds in one step. parent may be null only when attachToParent is false, because
   * attaching calls parent.addView on it directly.
   */
  @NonNull
  public static PagePaymentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The result is the layout's own root
    // rather than the parent, and it still gets layout parameters from a non-null parent before
    // being added below.
    View root = inflater.inflate(R.layout.page_payment_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a child is missing, the view stays attached to parent while
    // the exception propagates.
    return bind(root);
  }

  /**
   * Looks up every child in a fixed order and succeeds only if all are present. Example: if
   * date_label is absent, the first three lookups succeed, id holds R.id.date_label when the block
   * is left, and the exception message names that resource.
   */
  @NonNull
  public static PagePaymentTransactionDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after it can report which lookup failed.
    int id;
    // Single exit for every missing view: each break skips the remaining lookups and the
    // constructor call.
    missingId: {
      id = R.id.button_link_action;
      ActionIconDefaultCell buttonLinkAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonLinkAction == null) {
        break missingId;
      }

      // This id is taken from com.evmemex.jobs.R rather than the R imported above, so the layout
      // has to use the id defined there.
      id = com.evmemex.jobs.R.id.card_number;
      StaticLabelValue cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_number_divider;
      View cardNumberDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberDivider == null) {
        break missingId;
      }

      id = R.id.date_label;
      StaticLabelValue dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.default_button_action;
      ActionIconDefaultCell defaultButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (defaultButtonAction == null) {
        break missingId;
      }

      id = R.id.destructive_button_action;
      ActionIconDestructiveCell destructiveButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (destructiveButtonAction == null) {
        break missingId;
      }

      id = R.id.email_divider;
      View emailDivider = ViewBindings.findChildViewById(rootView, id);
      if (emailDivider == null) {
        break missingId;
      }

      id = R.id.email_label;
      StaticLabelValue emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.link_divider;
      View linkDivider = ViewBindings.findChildViewById(rootView, id);
      if (linkDivider == null) {
        break missingId;
      }

      id = R.id.method_detail_divider;
      View methodDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (methodDetailDivider == null) {
        break missingId;
      }

      id = R.id.method_detail_label;
      StaticLabelValue methodDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (methodDetailLabel == null) {
        break missingId;
      }

      id = R.id.note_label;
      StaticLabelValue noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = R.id.payment_status;
      StaticLabelValue paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.refund_not_possible_text;
      TextView refundNotPossibleText = ViewBindings.findChildViewById(rootView, id);
      if (refundNotPossibleText == null) {
        break missingId;
      }

      id = R.id.send_receipt_action;
      ActionIconAddCell sendReceiptAction = ViewBindings.findChildViewById(rootView, id);
      if (sendReceiptAction == null) {
        break missingId;
      }

      id = R.id.send_receipt_divider;
      View sendReceiptDivider = ViewBindings.findChildViewById(rootView, id);
      if (sendReceiptDivider == null) {
        break missingId;
      }

      id = R.id.status_divider;
      View statusDivider = ViewBindings.findChildViewById(rootView, id);
      if (statusDivider == null) {
        break missingId;
      }

      id = R.id.status_message;
      TextView statusMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusMessage == null) {
        break missingId;
      }

      id = R.id.status_message_divider;
      View statusMessageDivider = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageDivider == null) {
        break missingId;
      }

      id = R.id.transaction_divider;
      View transactionDivider = ViewBindings.findChildViewById(rootView, id);
      if (transactionDivider == null) {
        break missingId;
      }

      id = R.id.transaction_status;
      StaticLabelValue transactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatus == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView happens here, so a
      // root that is not a CoordinatorLayout fails with ClassCastException only after all children
      // were found.
      return new PagePaymentTransactionDetailsBinding((CoordinatorLayout) rootView,
          buttonLinkAction, cardNumber, cardNumberDivider, dateLabel, defaultButtonAction,
          destructiveButtonAction, emailDivider, emailLabel, footerDivider, linkDivider,
          methodDetailDivider, methodDetailLabel, noteLabel, paymentStatus, refundNotPossibleText,
          sendReceiptAction, sendReceiptDivider, statusDivider, statusMessage, statusMessageDivider,
          transactionDivider, transactionStatus);
    }
    // getResourceName turns the failing id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
