/*
 * Records the error type string under the "error_type" tracking key.
 */
package com.evmemex.tracking

internal class ErrorInvokedMapping(
    private val errorType: String
): TrackingEventMapping {

    override fun invoke(data: TrackingData) {
        data["error_type"] = errorType
    }
}
