/*
 * Maps a search-text and view-state pair to its optional text. An empty optional passes through
 * unchanged.
 */
package com.evmemex.items

import com.evmemex.rx.Optional

import io.reactivex.functions.Function

import kotlin.Pair

private object SearchTextFromPair : Function<Pair<Optional<String>, BillableItemsList.ViewState>, Optional<String>> {
    override fun apply(pair: Pair<Optional<String>, BillableItemsList.ViewState>): Optional<String> {
        return pair.first
    }
}
