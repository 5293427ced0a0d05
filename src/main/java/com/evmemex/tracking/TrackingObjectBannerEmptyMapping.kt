/*
 * A stateless singleton mapping that leaves any tracking map passed to it unchanged.
 */
package com.evmemex.tracking

internal object TrackingObjectBannerEmptyMapping : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    // no-op
  }
}
