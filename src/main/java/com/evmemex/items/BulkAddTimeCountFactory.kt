/*
 * Builds a BulkAddTimeCount for a billable list, so the map receives its size.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable

internal object BulkAddTimeCountFactory : (List<Billable>) -> (MutableMap<String, Any?>) -> Unit {
  override fun invoke(billables: List<Billable>) = BulkAddTimeCount(billables)
}
