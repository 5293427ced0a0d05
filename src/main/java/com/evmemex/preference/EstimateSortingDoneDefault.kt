/*
 * Function object returning a new default-constructed DocumentSorting on every invocation.
 */
package com.evmemex.preference

import com.evmemex.datastore.model.DocumentSorting

internal object EstimateSortingDoneDefault : () -> DocumentSorting {
    override fun invoke(): DocumentSorting = DocumentSorting()
}
