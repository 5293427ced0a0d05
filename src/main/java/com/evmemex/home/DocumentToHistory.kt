/*
 * Runs JS.Yakka.generateDocumentHistory on a one-element list holding the document and returns its
 * history map as a single.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentHistory
import com.evmemex.js.JS
import io.reactivex.SingleSource

private object DocumentToHistory : (Document) -> SingleSource<Map<String, DocumentHistory>> {
    override fun invoke(document: Document) =
            JS.Yakka.generateDocumentHistory(listOf(document))
}
