package com.evmemex.document

import com.evmemex.datastore.model.Invoice
import com.evmemex.payments.PaymentTransactionPresenter

/**
 * A null name or email counts as missing, and so does an empty one.
 */
internal val Invoice.hasClientNameAndEmail: Boolean
    get() = with(content.billing) { !name.isNullOrEmpty() && !email.isNullOrEmpty() }

/**
 * Any action other than SEND or PREVIEW maps to NONE.
 */
internal fun PaymentReceipts.ReceiptAction.toPaymentPresenterReceipt(): PaymentTransactionPresenter.Receipt =
    when (this) {
        PaymentReceipts.ReceiptAction.SEND -> PaymentTransactionPresenter.Receipt.SEND
        PaymentReceipts.ReceiptAction.PREVIEW -> PaymentTransactionPresenter.Receipt.PREVIEW
        else -> PaymentTransactionPresenter.Receipt.NONE
    }
