/*
 * Opens an emitted document for editing: it builds a deep link from the document's type and server
 * id and runs it at once.
 */
package com.evmemex.statement

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.docType
import com.evmemex.document.EditDocumentDeepLinkHandler

import io.reactivex.functions.Consumer

object EditDocumentConsumer : Consumer<Document> {
    override
    fun accept(document: Document) {
        EditDocumentDeepLinkHandler.deeplinkForView(document.docType, document.serverId).executeAction()
    }
}
