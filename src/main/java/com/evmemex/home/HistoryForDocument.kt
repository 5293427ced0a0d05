/*
 * Looks up the stored document id in a history map. The lookup's result, null when the id is
 * absent, is passed to toOptional.
 */
package com.evmemex.home

import com.evmemex.datastore.model.DocumentHistory
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

private class HistoryForDocument(private val docId: String) : (Map<String, DocumentHistory>) -> Optional<DocumentHistory> {
    override fun invoke(histories: Map<String, DocumentHistory>) = histories[docId].toOptional()
}
