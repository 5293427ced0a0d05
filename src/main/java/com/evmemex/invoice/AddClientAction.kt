/*
 * Asks the view model for the add-client dialog only when the invoice lacks a client name and
 * email, then pairs each Boolean the dialog stream emits with the invoice.
 */
package com.evmemex.invoice

import com.evmemex.datastore.model.Invoice
import com.evmemex.document.hasClientNameAndEmail
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class AddClientAction(
    private val viewModel: InvoiceRecordTransaction.ViewModel
) : Function<Invoice, Observable<Pair<Boolean, Invoice>>> {
    override fun apply(invoice: Invoice): Observable<Pair<Boolean, Invoice>> {
        val showActionObservable = if (invoice.hasClientNameAndEmail.not()) {
            viewModel.showAddClientDialog()
        } else {
            // An empty stream completes with no items, so the map below never runs and no pair
            // reaches downstream.
            Observable.empty()
        }

        return showActionObservable.map(AddClientActionPairMapper(invoice))
    }
}
