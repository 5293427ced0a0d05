/*
 * Writes an upload failure's input id, local id and type into a caller-supplied property map under
 * fixed keys.
 */
package com.evmemex.tracking

internal class InputUploadFailedProperties(
        private val inputId: String,
        private val localId: String,
        private val type: String) : Properties {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties.put("input_id", inputId)
        properties.put("input_local_id", localId)
        properties.put("input_type", type)
    }
}
