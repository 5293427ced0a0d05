package com.evmemex.tracking

/**
 * A stateless object whose invoke is empty, leaving the passed tracking map as it was.
 */
internal object TrackingObjectDialogEmptyMapping3 : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    // no-op
  }
}
