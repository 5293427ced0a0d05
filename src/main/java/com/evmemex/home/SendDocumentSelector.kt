package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.home.ui.HomeEvent

object SendDocumentSelector : (HomeEvent.DocumentEvent.Send) -> Document {
    /**
     * Drops everything from the send event except its document.
     */
    override fun invoke(event: HomeEvent.DocumentEvent.Send): Document =
        event.document
}
