/*
 * Yields true when at least one document is dirty; an empty list gives false.
 */
package com.evmemex.statement

import com.evmemex.datastore.model.Document

import io.reactivex.functions.Function

object DirtyDocumentsTrigger : Function<List<Document>, Boolean> {
    override fun apply(docs: List<Document>): Boolean {
        return docs.any { doc -> doc.isDirty() }
    }
}
