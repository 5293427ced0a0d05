/*
 * Returns the pair's Document as an invoice; the !! throws when asInvoice yields null.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.asInvoice
import kotlin.Unit

internal val AsInvoicePair =
    { (_, document): Pair<Unit, Document> -> document.asInvoice!! }
