/*
 * Same check as DocumentIsDirty: passes only documents whose isDirty() reports true.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document

internal object IsDirtyOnStop : (Document) -> Boolean {
    override fun invoke(document: Document) = document.isDirty()
}
