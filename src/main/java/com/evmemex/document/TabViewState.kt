/*
 * Builds a document list view state from a fixed tab and each incoming sorting. Any other fields
 * keep their constructor defaults.
 */
package com.evmemex.document

import com.evmemex.datastore.model.DocumentSorting

internal class TabViewState(private val tab: DocumentList.Tabs) : (DocumentSorting) -> DocumentList.ViewState {

    override fun invoke(sorting: DocumentSorting): DocumentList.ViewState {
        return DocumentList.ViewState(tab, sorting)
    }

}
