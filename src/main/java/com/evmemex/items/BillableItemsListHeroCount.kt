/*
 * Maps a client hero header to its count for use in reactive streams.
 */
package com.evmemex.items

import com.evmemex.datastore.model.ClientHeroHeader
import io.reactivex.functions.Function

object BillableItemsListHeroCount : Function<ClientHeroHeader, Int> {
    override fun apply(hero: ClientHeroHeader) = hero.count
}
