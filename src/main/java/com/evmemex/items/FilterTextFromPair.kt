/*
 * Drops the view state from a search-text and view-state pair and keeps the optional text as it
 * is, empty or not.
 */
package com.evmemex.items

import com.evmemex.rx.Optional

import io.reactivex.functions.Function

import kotlin.Pair

private object FilterTextFromPair : Function<Pair<Optional<String>, BillableItemsList.ViewState>, Optional<String>> {
    override fun apply(pair: Pair<Optional<String>, BillableItemsList.ViewState>): Optional<String> {
        return pair.first
    }
}
