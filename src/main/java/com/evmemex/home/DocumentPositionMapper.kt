/*
 * Maps a document view event to the viewed document paired with its list position, in that order.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.home.ui.HomeEvent

object DocumentPositionMapper : (HomeEvent.DocumentEvent.View) -> Pair<Document, Int> {
    override fun invoke(event: HomeEvent.DocumentEvent.View): Pair<Document, Int> =
        event.document to event.position
}
