/*
 * Predicate that passes a document only when its isDirty() reports true.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document

internal object DocumentIsDirty : (Document) -> Boolean {
    override fun invoke(document: Document) = document.isDirty()
}
