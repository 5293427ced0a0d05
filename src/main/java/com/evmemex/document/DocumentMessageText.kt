/*
 * Builds a document's message text by passing the fixed revised-copy flag and settings to
 * generateMessageText for each document.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.generateMessageText

class DocumentMessageText(private val shouldUseRevisedCopy: Boolean, private val settings: Settings) : (Document) -> CharSequence {
    override fun invoke(document: Document): CharSequence = document.generateMessageText(shouldUseRevisedCopy, settings)
}
