/*
 * Tags a sorting with the sort-filter apply button identifier, so tracking can tell which control
 * chose it.
 */
package com.evmemex.client

import com.evmemex.datastore.model.Client
import com.evmemex.tracking.InputIdentifier

internal object SortingWithApplyButton : (Client.Sorting) -> Pair<Client.Sorting, InputIdentifier.Button> {

    override fun invoke(sorting: Client.Sorting) = sorting to InputIdentifier.Button.SORT_FILTER_APPLY
}
