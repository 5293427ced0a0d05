/*
 * Takes the tab and the sorting out of a document list view state and returns them as a pair.
 */
package com.evmemex.document

import com.evmemex.datastore.model.DocumentSorting

internal object TabSortingPair : (DocumentList.ViewState) -> Pair<DocumentList.Tabs, DocumentSorting> {

    override fun invoke(viewState: DocumentList.ViewState) = viewState.tab to viewState.sorting
}
