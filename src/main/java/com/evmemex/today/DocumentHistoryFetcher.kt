/*
 * Passes a list of documents to JS.Yakka.generateDocumentHistory and returns its single history
 * map. DocumentHistoryChunks calls it once per chunk of at most 100 documents.
 */
package com.evmemex.today

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentHistory
import com.evmemex.js.JS

import io.reactivex.SingleSource

internal object DocumentHistoryFetcher : (List<Document>) -> SingleSource<out Map<String, DocumentHistory>> {

    override fun invoke(documents: List<Document>): SingleSource<out Map<String, DocumentHistory>> {
        return JS.Yakka.generateDocumentHistory(documents)
    }
}
