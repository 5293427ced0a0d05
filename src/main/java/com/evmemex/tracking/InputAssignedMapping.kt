/*
 * Records the assigned input's id, local id and type; the tapped, unassigned and upload mappings
 * write these same three keys.
 */
package com.evmemex.tracking

internal class InputAssignedMapping(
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
