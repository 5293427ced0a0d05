/*
 * Adds variant_key to a tracking map only when a variant key is given; null leaves the map
 * unchanged.
 */
package com.evmemex.tracking

internal class TrackingObjectActivateDebitCardTooltipMapping(
  private val variantKey: String?
) : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    variantKey?.let { map["variant_key"] = it }
  }
}
