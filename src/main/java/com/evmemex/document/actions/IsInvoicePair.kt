/*
 * Tests whether the Document in a Unit-Document pair is an Invoice instance.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Invoice
import kotlin.Unit

internal val IsInvoicePair =
    { (_, document): Pair<Unit, Document> -> document is Invoice }
