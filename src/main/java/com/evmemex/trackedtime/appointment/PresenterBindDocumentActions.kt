/*
 * Opens the document actions screen by sending a go-to event built from the document's id and its
 * document type.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.docType
import com.evmemex.document.actions.DocumentActions
import com.evmemex.rx.Bus

internal val PresenterBindDocumentActions = { document: Document ->
    Bus.Navigation.send(Bus.Navigation.Event.GoTo(DocumentActions.Controller.create(document._id, document.docType)))
}
