/*
 * Stores the Button identifier's trackingValue, not the identifier object, under
 * button_identifier.
 */
package com.evmemex.tracking

internal class TrackingActionTrackingActionButtonMapping(
    private val identifier: InputIdentifier.Button
) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(data: MutableMap<String, Any>) {
        data["button_identifier"] = identifier.trackingValue
    }
}
