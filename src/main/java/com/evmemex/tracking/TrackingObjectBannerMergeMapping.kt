/*
 * Copies the fixed properties into a tracking map and then runs the nested mapping, so the nested
 * mapping's writes override the properties on any shared keys.
 */
package com.evmemex.tracking

internal class TrackingObjectBannerMergeMapping(
  private val properties: Map<String, Any>,
  private val extraDataMapping: (MutableMap<String, Any?>) -> Unit
) : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    map.putAll(properties)
    extraDataMapping.invoke(map)
  }
}
