package com.evmemex.tracking

/**
 * A singleton mapping that adds nothing, leaving any tracking map passed to it unchanged.
 */
internal object TrackingObjectEmptyMapping : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    // no-op
  }
}
