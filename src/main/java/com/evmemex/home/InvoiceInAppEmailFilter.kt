/*
 * Passes a triple only when its document is an invoice and its boolean flag is true; the menu id
 * is ignored.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.isInvoice

internal object InvoiceInAppEmailFilter : (Triple<Int, Document, Boolean>) -> Boolean {

    override fun invoke(triple: Triple<Int, Document, Boolean>): Boolean {
        val (_, doc, canEmail) = triple
        return doc.isInvoice && canEmail
    }

}
