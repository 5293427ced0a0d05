package com.evmemex.home

import com.evmemex.home.ui.HomeEvent

internal object MarkAsSentCompletedEventFactory : (String) -> HomeEvent.DocumentEvent.MarkAsSentCompleted {
    /**
     * Builds and returns a mark-as-sent completed event keyed by the given document id.
     */
    override fun invoke(documentId: String) = HomeEvent.DocumentEvent.MarkAsSentCompleted(documentId)
}
