/*
 * Walks the documents in order through a fresh HeadersInfo, tagging each with its header data. The
 * walk stops at the first document in the 30-day header once the 7-day header has a count. Each
 * document that passes is counted, and the headers are returned with the passed document ids.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.today.Today

private object DocumentsToHeaders : (List<Document>) -> Pair<Today.ViewState.HeadersInfo, List<String>>{
    override fun invoke(documents: List<Document>): Pair<Today.ViewState.HeadersInfo, List<String>> {
        val h = Today.ViewState.HeadersInfo()
        val pinned = documents.asSequence()
            .map(DueDateHeadingMapper(h))
            .takeWhile(DueHeaderFilter(h))
            .map(DueHeaderCounter)
            .toList()

        return h to pinned
    }

}
