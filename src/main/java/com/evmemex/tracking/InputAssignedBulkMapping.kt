/*
 * Records the input type and a count for a bulk assignment as two entries.
 */
package com.evmemex.tracking

internal class InputAssignedBulkMapping(
    private val type: String,
    private val count: Int
) : TrackingEventMapping {
    override fun invoke(data: TrackingData) {
        data["input_type"] = type
        data["count"] = count
    }
}
