/*
 * Pairs each incoming document with a document id fixed at construction, not read from the
 * document.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document

import kotlin.Pair

internal class PairWithDocumentId(private val documentId: String) : (Document) -> Pair<Document, String> {
    override operator fun invoke(document: Document): Pair<Document, String> {
        return document to documentId
    }
}
