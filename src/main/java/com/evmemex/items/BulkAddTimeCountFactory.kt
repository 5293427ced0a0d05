package com.evmemex.items

import com.evmemex.datastore.model.Billable

internal object BulkAddTimeCountFactory : (List<Billable>) -> (MutableMap<String, Any?>) -> Unit {
  /**
   * Wraps the list in a filler that writes its size.
   */
  override fun invoke(p1: List<Billable>) = BulkAddTimeCount(p1)
}
