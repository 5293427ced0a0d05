/*
 * Turns a chosen Invoice into the match page's InvoiceSelected event, which carries the invoice
 * unchanged.
 */
package com.evmemex

import com.evmemex.datastore.model.Invoice
import com.evmemex.payments.matching.MatchTransactionPage

internal object InvoiceSelectedEvent : Function1<Invoice, MatchTransactionPage.Event.InvoiceSelected> {

    override fun invoke(from: Invoice) = MatchTransactionPage.Event.InvoiceSelected(from)

}
