package com.evmemex.tracking

internal class ReceivedProperties(
        private val displayed: Boolean,
        private val failedReason: TrackingAction.Received.FailedReason?) : Properties {

    override fun invoke(p1: MutableMap<String, Any?>) {
        p1.put("displayed", displayed)
        // The key is always present and maps to null when failedReason is null.
        p1.put("failed_reason", failedReason?.trackingValue)
    }
}
