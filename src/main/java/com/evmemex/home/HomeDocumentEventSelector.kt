/*
 * Reduces a pair of adapter row and document event to the event alone, dropping the row once
 * downstream code needs only the event.
 */
package com.evmemex.home

import androidx.databinding.ViewDataBinding
import com.evmemex.home.ui.HomeEvent
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.AdapterItem

object HomeDocumentEventSelector : (Pair<AdapterItem<HomeItem, out ViewDataBinding>, HomeEvent.DocumentEvent>) -> HomeEvent.DocumentEvent {
    override fun invoke(pair: Pair<AdapterItem<HomeItem, out ViewDataBinding>, HomeEvent.DocumentEvent>): HomeEvent.DocumentEvent = pair.second
}
