package com.evmemex.tracking

/**
 * A singleton mapping that leaves the tracking map untouched, so invoking it adds no properties.
 */
internal object TrackingObjectDialogEmptyMapping : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    // no-op
  }
}
