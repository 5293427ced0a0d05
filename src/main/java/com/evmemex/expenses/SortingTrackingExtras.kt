/*
 * Fills a tracking extras map with the sorting's type, order and tax-year filter value, each keyed
 * by the tracking value of its ExtraData identifier.
 */
package com.evmemex.expenses

import com.evmemex.datastore.model.Expense
import com.evmemex.tracking.InputIdentifier
import com.evmemex.utils.taxYearFilterTrackingValue

internal class SortingTrackingExtras(private val sorting: Expense.Sorting) : Function1<MutableMap<String, Any>, Unit> {
    override fun invoke(extras: MutableMap<String, Any>) {
        // put overwrites any entry already stored under the same key.
        extras.put(InputIdentifier.ExtraData.SORT_BY.trackingValue, sorting.type.trackingIdentifier)
        extras.put(InputIdentifier.ExtraData.ORDER.trackingValue, sorting.order.key)
        extras.put(InputIdentifier.ExtraData.YEAR.trackingValue, sorting.taxYearFilterTrackingValue)
    }
}
