/*
 * Pairs an optional phone number's value with the document's message text. The text is regenerated
 * on every call from the captured document, revised-copy flag and settings.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.generateMessageText
import com.evmemex.rx.Optional

class NumberAndMessageText(private val document: Document, private val shouldUseRevisedCopy: Boolean, private val settings: Settings) : (Optional<String>) -> Pair<String?, CharSequence> {
    override fun invoke(number: Optional<String>): Pair<String?, CharSequence> =
        number.value to document.generateMessageText(shouldUseRevisedCopy, settings)
}
