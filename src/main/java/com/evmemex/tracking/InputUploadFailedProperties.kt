package com.evmemex.tracking

internal class InputUploadFailedProperties(
        private val inputId: String,
        private val localId: String,
        private val type: String) : Properties {

    /**
     * Writes three fixed keys; put replaces any value already under them.
     */
    override fun invoke(p1: MutableMap<String, Any?>) {
        p1.put("input_id", inputId)
        p1.put("input_local_id", localId)
        p1.put("input_type", type)
    }
}
