/*
 * Reduces a pairing of adapter item and abandoned-invoice Action to the Action alone.
 */
package com.evmemex.home

import com.evmemex.home.ui.HomeEvent
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.AdapterItem

import kotlin.Pair

internal object HomeControllerAbandonedInvoiceCardSelect : Function1<Pair<AdapterItem<HomeItem, *>, HomeEvent.AbandonedInvoiceEvent.Action>, HomeEvent.AbandonedInvoiceEvent.Action> {
    /**
     * The item half is dropped because the Action already holds the card data it was built from.
     */
    override operator fun invoke(pair: Pair<AdapterItem<HomeItem, *>, HomeEvent.AbandonedInvoiceEvent.Action>): HomeEvent.AbandonedInvoiceEvent.Action = pair.second
}
