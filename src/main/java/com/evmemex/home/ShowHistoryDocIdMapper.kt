/*
 * Reduces a ShowHistory event to its docId string.
 */
package com.evmemex.home

import com.evmemex.home.ui.HomeEvent

internal object ShowHistoryDocIdMapper : (HomeEvent.DocumentEvent.ShowHistory) -> String {
    override fun invoke(event: HomeEvent.DocumentEvent.ShowHistory) = event.docId
}
