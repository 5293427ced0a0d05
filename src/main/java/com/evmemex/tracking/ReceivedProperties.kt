/*
 * Records the displayed flag and the failure reason's tracking value. A null reason still puts
 * failed_reason, with a null value.
 */
package com.evmemex.tracking

internal class ReceivedProperties(
        private val displayed: Boolean,
        private val failedReason: TrackingAction.Received.FailedReason?) : Properties {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties.put("displayed", displayed)
        properties.put("failed_reason", failedReason?.trackingValue)
    }
}
