/*
 * Puts the canvas identifier's tracking value into a tracking map under canvas_identifier,
 * replacing any existing entry.
 */
package com.evmemex.tracking

internal class TrackingObjectCanvas2Mapping(
  private val identifier: InputIdentifier.Canvas2Identifier
) : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    map["canvas_identifier"] = identifier.trackingValue
  }
}
