/*
 * Wraps a document id in a ShowHistory document event, adding no other data.
 */
package com.evmemex.home

import com.evmemex.home.ui.HomeEvent

object HomeShowHistory : (String) -> HomeEvent.DocumentEvent.ShowHistory {
    override fun invoke(docId: String): HomeEvent.DocumentEvent.ShowHistory = HomeEvent.DocumentEvent.ShowHistory(docId)
}
