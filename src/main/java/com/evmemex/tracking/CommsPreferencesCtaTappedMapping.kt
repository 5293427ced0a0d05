/*
 * Stores the button's trackingValue and adds a fixed "platform" entry of "Android" to every event.
 */
package com.evmemex.tracking

internal class CommsPreferencesCtaTappedMapping(
    private val identifier: InputIdentifier.Button
) : TrackingEventMapping {

    override fun invoke(data: TrackingData) {
        data["button_identifier"] = identifier.trackingValue
        data["platform"] = "Android"
    }
}
