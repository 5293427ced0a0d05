/*
 * Maps each list tab to the entity type used for pagination: time to tracked time, expenses to
 * expense, items to product. Because the when expression covers every tab, a new tab will not
 * compile until it is mapped.
 */
package com.evmemex.items

import com.evmemex.datastore.model.PaginationInfo

import io.reactivex.functions.Function

internal object TabToEntityType : Function<BillableItemsList.Tabs, PaginationInfo.EntityType> {
    override fun apply(tab: BillableItemsList.Tabs): PaginationInfo.EntityType = when (tab) {
        BillableItemsList.Tabs.TIME -> PaginationInfo.EntityType.TRACKED_TIME
        BillableItemsList.Tabs.EXPENSES -> PaginationInfo.EntityType.EXPENSE
        BillableItemsList.Tabs.ITEMS -> PaginationInfo.EntityType.PRODUCT
    }
}
