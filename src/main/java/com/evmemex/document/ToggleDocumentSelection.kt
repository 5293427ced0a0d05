/*
 * Toggles a document's selection in the adapter and returns the negation of the adapter's result;
 * the position is unused.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document

internal class ToggleDocumentSelection internal constructor(private val controller: DocumentList.Controller) : Function1<Pair<Document, Int>, Boolean> {

    override fun invoke(documentAndPosition: Pair<Document, Int>) =
        !controller.adapter.toggleItemSelected(documentAndPosition.first)
}
