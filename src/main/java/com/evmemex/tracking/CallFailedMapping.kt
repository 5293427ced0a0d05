/*
 * Records the failure cause string under the "cause" tracking key.
 */
package com.evmemex.tracking

internal class CallFailedMapping(
    private val cause: String
) : TrackingEventMapping {

    override fun invoke(data: TrackingData) {
        data["cause"] = cause
    }
}
