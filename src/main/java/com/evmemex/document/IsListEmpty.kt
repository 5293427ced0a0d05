/*
 * Predicate that tells whether a document list is empty; a list of size zero gives true.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document

internal object IsListEmpty : (List<Document>) -> Boolean {
    override fun invoke(documents: List<Document>): Boolean {
        return documents.isEmpty()
    }
}
