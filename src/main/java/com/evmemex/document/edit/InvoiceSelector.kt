/*
 * Takes the document from a Unit-document pair as an invoice; if asInvoice is null, the non-null
 * assertion throws.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.asInvoice
import io.reactivex.functions.Function

internal object InvoiceSelector : Function<Pair<Unit, Document>, Invoice> {

    override fun apply(documentPair: Pair<Unit, Document>) =
        documentPair.second.asInvoice!!

}
