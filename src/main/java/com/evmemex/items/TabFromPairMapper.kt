/*
 * Drops the view state from an optional-string and view-state pair, keeping only the optional
 * string for downstream use.
 */
package com.evmemex.items

import com.evmemex.rx.Optional
import io.reactivex.functions.Function
import kotlin.Pair

object TabFromPairMapper : Function<Pair<Optional<String>, BillableItemsList.ViewState>, Optional<String>> {

    override fun apply(pair: Pair<Optional<String>, BillableItemsList.ViewState>): Optional<String> {
        return pair.first
    }

}
