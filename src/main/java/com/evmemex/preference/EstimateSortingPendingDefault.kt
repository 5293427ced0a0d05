/*
 * Function object that constructs and returns a new DocumentSorting on each call.
 */
package com.evmemex.preference

import com.evmemex.datastore.model.DocumentSorting

internal object EstimateSortingPendingDefault : () -> DocumentSorting {

    override fun invoke(): DocumentSorting = DocumentSorting()
}
