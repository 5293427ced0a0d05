/*
 * Returns a copy of the sorting in which only the sort order is flipped by toggle.
 */
package com.evmemex.document

import com.evmemex.datastore.toggle
import com.evmemex.datastore.model.DocumentSorting

object SortOrderToggle: (DocumentSorting) -> DocumentSorting {
    override fun invoke(sorting: DocumentSorting) = sorting.copy(sortOrder = sorting.sortOrder.toggle())
}
