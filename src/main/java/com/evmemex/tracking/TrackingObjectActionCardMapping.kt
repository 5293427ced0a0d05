/*
 * Puts the card identifier into a tracking map, and stores null as the value when there is no
 * identifier.
 */
package com.evmemex.tracking

internal class TrackingObjectActionCardMapping(
  private val identifier: String?
) : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    map["card_identifier"] = identifier
  }
}
