/*
 * Pulls the document out of a mark-paid event for steps that need only the document.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.home.ui.HomeEvent

object MarkPaidDocumentSelector : (HomeEvent.DocumentEvent.MarkPaid) -> Document {
    override fun invoke(event: HomeEvent.DocumentEvent.MarkPaid): Document =
        event.document
}
