/*
 * Records the unassigned input's id, local id and type, using the same three keys as the assigned
 * mapping.
 */
package com.evmemex.tracking

internal class InputUnassignedMapping(
    private val inputId: String,
    private val localId: String,
    private val type: String
) : TrackingEventMapping {
    override fun invoke(data: TrackingData) {
        data["input_id"] = inputId
        data["input_local_id"] = localId
        data["input_type"] = type
    }
}
