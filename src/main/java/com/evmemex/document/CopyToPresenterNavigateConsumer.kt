/*
 * Turns each emitted Document into a navigation event, so a document stream subscribed to it opens
 * the editor for every item it delivers.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.docType
import com.evmemex.document.edit.EditDocument
import com.evmemex.rx.Bus

import io.reactivex.functions.Consumer

object CopyToPresenterNavigateConsumer : Consumer<Document> {

    override fun accept(document: Document) {
        // The editor is opened as new, keyed by the received document's id and its document type.
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(
                EditDocument.Controller.create(
                        documentId = document._id,
                        documentType = document.docType,
                        isNew = true)))
    }
}
