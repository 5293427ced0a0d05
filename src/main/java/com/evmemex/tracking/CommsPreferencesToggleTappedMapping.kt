/*
 * Records which toggle was tapped, its Boolean value and a fixed "Android" platform entry.
 */
package com.evmemex.tracking

internal class CommsPreferencesToggleTappedMapping(
    private val toggleIdentifier: String,
    private val toggleValue: Boolean
) : TrackingEventMapping {

    override fun invoke(data: TrackingData) {
        data["toggle_identifier"] = toggleIdentifier
        data["toggle_value"] = toggleValue
        data["platform"] = "Android"
    }
}
