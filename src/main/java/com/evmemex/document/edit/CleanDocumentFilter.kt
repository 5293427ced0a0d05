/*
 * Predicate that accepts a document only when isDirty() returns false.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Document

object CleanDocumentFilter : (Document) -> Boolean {
    override fun invoke(document: Document) = !document.isDirty()
}
