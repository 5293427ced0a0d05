/*
 * Returns a copy of the held view state with only its sorting replaced.
 */
package com.evmemex.document

import com.evmemex.datastore.model.DocumentSorting

class ViewStateSortingUpdate(private val state: DocumentList.ViewState) : (DocumentSorting) -> DocumentList.ViewState {
    override fun invoke(sorting: DocumentSorting) = state.copy(sorting = sorting)
}
