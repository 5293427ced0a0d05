/*
 * Predicate that accepts a document only when isDirty() returns true.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Document

object DirtyDocumentFilter : (Document) -> Boolean {
    override fun invoke(document: Document) = document.isDirty()
}
