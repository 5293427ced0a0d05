/*
 * Stores the button's trackingValue under "button_identifier", then copies every entry of the
 * nested mapping's toMap() result into the same data.
 */
package com.evmemex.tracking

internal class ButtonTappedWithExtraMapping(
    private val identifier: InputIdentifier.Button,
    private val dataMapping: TrackingEventMapping,
) : TrackingEventMapping {

    override fun invoke(data: TrackingData) {
        data["button_identifier"] = identifier.trackingValue

        // Add in any additional mapping
        data.putAll(dataMapping.toMap())
    }
}
