/*
 * Sorts documents by due date into buckets of a fresh HeadersInfo and returns the collected ids
 * together with those filled buckets.
 */
package com.evmemex.today

import com.evmemex.datastore.model.Document
import com.evmemex.today.Today.ViewState

private object TodayDocumentIds :
    (List<Document>) -> Pair<List<String>, ViewState.HeadersInfo> {

    override fun invoke(documents: List<Document>): Pair<List<String>, ViewState.HeadersInfo> {
        val headersInfo = ViewState.HeadersInfo()

        // The sequence is lazy and stops at the first 30-day document once the 7-day bucket holds
        // any. Documents after that are neither counted nor returned.
        return documents
            .asSequence()
            .map(DueDateHeaderPairer(headersInfo))
            .takeWhile(NotInDueWindow(headersInfo))
            .map(CountAndSum)
            .toList() to headersInfo
    }
}
