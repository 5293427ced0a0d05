/*
 * Records a toggle tap; the on state goes in as the string "true" or "false", not as a Boolean.
 */
package com.evmemex.tracking

internal class TrackingActionToggleTappedMapping(
    private val identifier: String,
    private val turningOn: Boolean
) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(data: MutableMap<String, Any>) {
        data["toggle_identifier"] = identifier
        data["toggle_value"] = if (turningOn) "true" else "false"
    }
}
