/*
 * Drops the tab from a selection pair, so only the selected billables move downstream.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable
import io.reactivex.functions.Function

internal object BulkAddTimeBillables : Function<Pair<List<Billable>, BillableItemsList.Tabs>, List<Billable>> {
  override fun apply(t: Pair<List<Billable>, BillableItemsList.Tabs>) = t.first
}
