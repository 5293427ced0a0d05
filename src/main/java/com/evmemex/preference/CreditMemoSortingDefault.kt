/*
 * Function object that returns a newly constructed DocumentSorting each time it is invoked.
 */
package com.evmemex.preference

import com.evmemex.datastore.model.DocumentSorting

internal object CreditMemoSortingDefault : () -> DocumentSorting {
    override fun invoke(): DocumentSorting = DocumentSorting()
}
