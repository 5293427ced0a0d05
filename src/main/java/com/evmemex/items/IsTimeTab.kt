/*
 * Passes a search-text and view-state pair only while the time tab is shown. The search text is
 * ignored.
 */
package com.evmemex.items

import com.evmemex.rx.Optional

import io.reactivex.functions.Predicate

import kotlin.Pair

private object IsTimeTab : Predicate<Pair<Optional<String>, BillableItemsList.ViewState>> {
    override fun test(pair: Pair<Optional<String>, BillableItemsList.ViewState>): Boolean {
        return pair.second.tab == BillableItemsList.Tabs.TIME
    }
}
