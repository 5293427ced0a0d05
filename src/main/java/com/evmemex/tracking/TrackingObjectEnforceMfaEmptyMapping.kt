package com.evmemex.tracking

/**
 * A stateless object that accepts a tracking map and returns without adding or changing any
 * entries.
 */
internal object TrackingObjectEnforceMfaEmptyMapping : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    // no-op
  }
}
