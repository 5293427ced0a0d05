/*
 * Stores the tapped button's plain string identifier under "button_identifier".
 */
package com.evmemex.tracking

internal class ButtonTappedMapping(
    private val identifier: String
) : TrackingEventMapping {

    override fun invoke(data: TrackingData) {
        data["button_identifier"] = identifier
    }
}
