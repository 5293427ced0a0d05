/*
 * Builds history maps for a document list in chunks of 100 and emits the merged map so far after
 * each chunk. When two chunks share a key, scan's map plus keeps the later chunk's entry.
 */
package com.evmemex.today

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentHistory

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object DocumentHistoryChunks : (List<Document>) -> ObservableSource<out Map<String, DocumentHistory>> {

    override fun invoke(documents: List<Document>): ObservableSource<out Map<String, DocumentHistory>> {
        return if (documents.isNotEmpty()) {
            // Fetch history in chunks of 100 documents and merge the results
            Observable.fromIterable(documents.chunked(100))
                .switchMapSingle(DocumentHistoryFetcher)
                .scan { documentHistoryMap1, documentHistoryMap2 ->
                    documentHistoryMap1 + documentHistoryMap2
                }
        } else {
            // An empty list still emits one empty map, so subscribers always get a value.
            Observable.just(emptyMap())
        }
    }
}
