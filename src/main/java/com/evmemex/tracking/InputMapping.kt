/*
 * Writes an input's ids, type and optional variant key into the property map, then passes the same
 * map to an optional extra mapping.
 */
package com.evmemex.tracking

import com.evmemex.datastore.model.InputType

internal class InputMapping(
    private val localId: String?,
    private val serverId: String?,
    private val inputType: InputType,
    private val variantKey: String?,
    private val extraDataMapping: ((MutableMap<String, Any?>) -> Unit)?
) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {
        // Both ids are stored even when null, so their keys are present with null values.
        properties["input_local_id"] = localId
        properties["input_id"] = serverId
        properties["input_type"] = inputType.trackingName
        variantKey?.let { properties["variant_key"] = it }
        // Runs last, so it can override any key set above.
        extraDataMapping?.invoke(properties)
    }

}
