/*
 * Pairs each emitted sorting with the emptiness flag fixed at construction.
 */
package com.evmemex.client

import com.evmemex.datastore.model.Client

internal class EmptyAndSortingPair(private val originalEmpty: Boolean) :
    (Client.Sorting) -> Pair<Boolean, Client.Sorting> {

    override fun invoke(sorting: Client.Sorting) = originalEmpty to sorting
}
