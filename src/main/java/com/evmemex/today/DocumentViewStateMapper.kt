/*
 * Builds a ViewState from the documents, their header info and a history map. It keeps the
 * document order and wraps each document with its history entry.
 */
package com.evmemex.today

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentHistory
import com.evmemex.today.Today.ViewState

import kotlin.Pair

private object DocumentViewStateMapper :
    (Pair<Pair<List<Document>, ViewState.HeadersInfo>, Map<String, DocumentHistory>>) -> ViewState {

    override fun invoke(pair: Pair<Pair<List<Document>, ViewState.HeadersInfo>, Map<String, DocumentHistory>>): ViewState {
        val (documents, headersInfo) = pair.first
        val history = pair.second

        val documentsData = mutableListOf<ViewState.DocumentData>()
        // The lookup by document _id gives null history for any document missing from the map; it
        // does not fail.
        documents.forEach { document ->
            documentsData.add(ViewState.DocumentData(document, history[document._id]))
        }

        // The coming-soon flag is fixed to false for every state built here.
        return ViewState(
            documents = documentsData,
            headersInfo = headersInfo,
            isComingSoonEnabled = false
        )
    }
}
