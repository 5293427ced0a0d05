/*
 * True only when the document list has at least one entry.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document

object ZombiesNonEmptyCheck : (List<Document>) -> Boolean {
    override fun invoke(documents: List<Document>) = documents.isNotEmpty()
}
