/*
 * Copies the held view state with its data replaced by the incoming documents, keeping its tab and
 * sorting.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document

internal class WithNewTabData(private val newViewState: DocumentList.ViewState) : (List<Document>) -> DocumentList.ViewState {
    override fun invoke(documents: List<Document>): DocumentList.ViewState {

        return newViewState.copy(data = documents)
    }
}
