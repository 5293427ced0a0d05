/*
 * Function object building a fresh DocumentSorting from its no-argument constructor on each call.
 */
package com.evmemex.preference

import com.evmemex.datastore.model.DocumentSorting

internal object InvoiceSortingUnpaidDefault : () -> DocumentSorting {
    override fun invoke(): DocumentSorting = DocumentSorting()
}
