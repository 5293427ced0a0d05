/*
 * Copies every given property into a tracking map and overwrites entries whose keys match.
 */
package com.evmemex.tracking

internal class TrackingObjectCanvasMapping(
  private val properties: Map<String, Any>
) : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    map.putAll(properties)
  }
}
