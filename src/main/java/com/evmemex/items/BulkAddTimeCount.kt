/*
 * Writes the number of selected billables into a map under the key "count".
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable

internal class BulkAddTimeCount(private val billables: List<Billable>) : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(t: MutableMap<String, Any?>) {
    t["count"] = billables.size
  }
}
