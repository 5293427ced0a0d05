/*
 * Wraps a DocumentHistory, unchanged, in a HistoryUpdated document event for the home screen.
 */
package com.evmemex.home

import com.evmemex.datastore.model.DocumentHistory
import com.evmemex.home.ui.HomeEvent

internal object HistoryUpdatedMapper : (DocumentHistory) -> HomeEvent.DocumentEvent.HistoryUpdated {
    override fun invoke(history: DocumentHistory) = HomeEvent.DocumentEvent.HistoryUpdated(history)
}
