/*
 * Extracts the document from a client-menu event so that later steps work on the document alone.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.home.ui.HomeEvent

object ClientMenuDocumentSelector : (HomeEvent.DocumentEvent.ClientMenu) -> Document {
    override fun invoke(event: HomeEvent.DocumentEvent.ClientMenu): Document =
        event.document
}
