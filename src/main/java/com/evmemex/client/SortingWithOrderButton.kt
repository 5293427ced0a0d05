/*
 * Tags a sorting with the sort-order button identifier, giving the same pair shape as the apply
 * button mapper.
 */
package com.evmemex.client

import com.evmemex.datastore.model.Client
import com.evmemex.tracking.InputIdentifier

internal object SortingWithOrderButton : (Client.Sorting) -> Pair<Client.Sorting, InputIdentifier.Button> {

    override fun invoke(sorting: Client.Sorting) = sorting to InputIdentifier.Button.SORT_ORDER
}
