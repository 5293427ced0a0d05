/*
 * Function object that creates a fresh DocumentSorting from its constructor defaults per call.
 */
package com.evmemex.preference

import com.evmemex.datastore.model.DocumentSorting

internal object EstimateSortingDefault : () -> DocumentSorting {
    override fun invoke(): DocumentSorting = DocumentSorting()
}
