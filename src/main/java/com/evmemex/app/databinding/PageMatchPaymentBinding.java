/*
 * Declares the views and variable holders shared with the generated match-payment page binding: a
 * mark-paid button, a divider view, and four included item bindings. It also holds fields for
 * showOverpayment, state and subtotalLabel. The subclass passes the views mapped from the layout
 * into the constructor and implements setState.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.payments.matching.MatchTransactionPage;

public abstract class PageMatchPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ListItemRightCheckboxBinding checkApplyOverpayment;

  @NonNull
  public final Button markPaid;

  @NonNull
  public final ListItemInvoiceButtonBinding selectUnpaidInvoice;

  @NonNull
  public final ListItemDocumentBinding selectedInvoice;

  @NonNull
  public final View selectedInvoiceDivider;

  @NonNull
  public final ListItemDocumentBinding selectedPayment;

  /**
   * These fields hold the last values given to the variable setters; the implementation reads
   * mState when it rebinds.
   */
  protected Boolean mShowOverpayment;

  protected MatchTransactionPage.ViewState mState;

  protected CharSequence mSubtotalLabel;

  protected PageMatchPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListItemRightCheckboxBinding checkApplyOverpayment, Button markPaid,
      ListItemInvoiceButtonBinding selectUnpaidInvoice, ListItemDocumentBinding selectedInvoice,
      View selectedInvoiceDivider, ListItemDocumentBinding selectedPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkApplyOverpayment = checkApplyOverpayment;
    this.markPaid = markPaid;
    this.selectUnpaidInvoice = selectUnpaidInvoice;
    this.selectedInvoice = selectedInvoice;
    this.selectedInvoiceDivider = selectedInvoiceDivider;
    this.selectedPayment = selectedPayment;
  }

  public abstract void setState(@Nullable MatchTransactionPage.ViewState state);
}
