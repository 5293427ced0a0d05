/*
 * Keeps only the ActionCardEvent from an item and event pair, passing an Action or a Dismiss
 * through unchanged.
 */
package com.evmemex.home

import com.evmemex.home.ui.HomeEvent
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.AdapterItem

import kotlin.Pair

internal object HomeControllerActionCardSelect : Function1<Pair<AdapterItem<HomeItem, *>, HomeEvent.ActionCardEvent>, HomeEvent.ActionCardEvent> {
    override operator fun invoke(pair: Pair<AdapterItem<HomeItem, *>, HomeEvent.ActionCardEvent>): HomeEvent.ActionCardEvent {
        return pair.second
    }
}
