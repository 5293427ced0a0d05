/*
 * Wraps a selection and its tab in a BulkAddProductsDetailsUpdate, a function over a mutable
 * string-keyed map.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable

internal object BulkAddProductsDetails : (Pair<List<Billable>, BillableItemsList.Tabs>)
-> (MutableMap<String, Any?>) -> Unit {
  override fun invoke(data: Pair<List<Billable>, BillableItemsList.Tabs>) = BulkAddProductsDetailsUpdate(data)
}
