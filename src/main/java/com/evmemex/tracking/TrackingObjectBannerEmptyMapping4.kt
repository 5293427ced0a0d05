/*
 * A stateless object that accepts a tracking map and returns without modifying it.
 */
package com.evmemex.tracking

internal object TrackingObjectBannerEmptyMapping4 : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    // no-op
  }
}
