/*
 * Predicate matching invoices that are dirty or have no server id.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.docType

internal object DocumentDirtyInvoiceFilter : (Document) -> Boolean {
    override operator fun invoke(document: Document): Boolean {
        // The parentheses matter: && binds tighter than ||, so without them any dirty non-invoice
        // would match.
        return (document.isDirty() || document.serverId.isNullOrEmpty())
                && document.docType == DocumentType.INVOICE
    }
}
