/*
 * Stores the firstInvoice flag as a boolean under first_invoice in a tracking map.
 */
package com.evmemex.tracking

internal class TrackingObjectDocSentSuccessMapping(
  private val firstInvoice: Boolean
) : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    map["first_invoice"] = firstInvoice
  }
}
