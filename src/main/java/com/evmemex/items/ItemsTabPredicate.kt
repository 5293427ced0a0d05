/*
 * Passes an optional string paired with a view state only when that state's tab is ITEMS; the
 * string is not checked.
 */
package com.evmemex.items

import com.evmemex.rx.Optional
import io.reactivex.functions.Predicate
import kotlin.Pair

object ItemsTabPredicate : Predicate<Pair<Optional<String>, BillableItemsList.ViewState>> {

    override fun test(pair: Pair<Optional<String>, BillableItemsList.ViewState>): Boolean {
        return pair.second.tab == BillableItemsList.Tabs.ITEMS
    }

}
