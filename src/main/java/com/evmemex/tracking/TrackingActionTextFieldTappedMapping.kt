/*
 * Records which text field was tapped, keyed by textfield_identifier.
 */
package com.evmemex.tracking

internal class TrackingActionTextFieldTappedMapping(
    private val identifier: String
) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(data: MutableMap<String, Any>) {
        data["textfield_identifier"] = identifier
    }
}
