/*
 * Function object building a new DocumentSorting keyed on SortType.PAID_DATE on each call.
 */
package com.evmemex.preference

import com.evmemex.datastore.model.DocumentSorting

internal object InvoiceSortingPaidDefault : () -> DocumentSorting {
    override fun invoke(): DocumentSorting = DocumentSorting(DocumentSorting.SortType.PAID_DATE)
}
