/*
 * Stores the button's trackingValue, not the identifier object itself, under "button_identifier".
 */
package com.evmemex.tracking

internal class ButtonLongPressedMapping(
    private val identifier: InputIdentifier.Button
) : TrackingEventMapping {

    override fun invoke(data: TrackingData) {
        data["button_identifier"] = identifier.trackingValue
    }
}
