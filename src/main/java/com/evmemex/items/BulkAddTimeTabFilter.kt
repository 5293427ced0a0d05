/*
 * Lets a selection and its tab through only when the tab is TIME.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable
import io.reactivex.functions.Predicate

internal object BulkAddTimeTabFilter : Predicate<Pair<List<Billable>, BillableItemsList.Tabs>> {
  override fun test(t: Pair<List<Billable>, BillableItemsList.Tabs>) =
      t.second == BillableItemsList.Tabs.TIME
}
