/*
 * A singleton mapping whose invoke adds, removes and changes nothing in the given map.
 */
package com.evmemex.tracking

internal object TrackingObjectBannerEmptyMapping3 : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    // no-op
  }
}
