/*
 * Sends a GoTo event on the navigation bus that opens an editing screen for an invoice, chosen by
 * how complete its billing details are. Only the invoice in the pair is read; the flag is ignored.
 */
package com.evmemex.invoice

import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Invoice
import com.evmemex.document.EditDocumentClient
import com.evmemex.document.edit.EditDocument
import com.evmemex.rx.Bus
import io.reactivex.functions.Consumer
import kotlin.Pair

object PresenterInvoiceNavigator : Consumer<Pair<Boolean, Invoice>> {

    override fun accept(t: Pair<Boolean, Invoice>) {
        // When the billing name and e-mail are both non-empty, neither branch runs and no event is
        // sent.
        val invoice = t.second
        // Without a client name the whole document is edited; with a name but no e-mail only the client is edited
        if (invoice.content.billing.name.isNullOrEmpty()) {
            Bus.Navigation.send(
                Bus.Navigation.Event.GoTo(
                    EditDocument.Controller.create(invoice._id, DocumentType.INVOICE)
                )
            )
        } else if (invoice.content.billing.email.isNullOrEmpty()) {
            // Both branches pass the invoice id with DocumentType.INVOICE; only this one adds the
            // extra true argument.
            Bus.Navigation.send(
                Bus.Navigation.Event.GoTo(
                    EditDocumentClient.Controller.create(invoice._id, DocumentType.INVOICE, true)
                )
            )
        }
    }
}
