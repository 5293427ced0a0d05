/*
 * Turns a require-info-complete event back into one with its flag cleared, the reverse of
 * RequireInfoCompleteEventMapper, which sets the flag to true.
 */
package com.evmemex.home

import com.evmemex.home.ui.HomeEvent

internal object RequireInfoCompleteCopier : (HomeEvent.DocumentEvent.DocumentRequireInfoCompleteEvent) -> HomeEvent.DocumentEvent.DocumentRequireInfoCompleteEvent {
    // same document, flag reset to false
    override fun invoke(lastEvent: HomeEvent.DocumentEvent.DocumentRequireInfoCompleteEvent) =
        lastEvent.copy(lastEvent.component1(), false)
}
