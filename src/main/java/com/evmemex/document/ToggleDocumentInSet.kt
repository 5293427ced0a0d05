/*
 * Returns a new set with the document's membership flipped, removing it if present and adding it
 * if absent.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document

object ToggleDocumentInSet : (Set<Document>, Document) -> Set<Document> {

    override fun invoke(
        checked: Set<Document>,
        document: Document
    ): Set<Document> {

        // The input set is left unchanged, so toggling the same document twice gives back the
        // original membership.
        return if (document in checked) checked - document else checked + document
    }
}
