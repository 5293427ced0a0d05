/*
 * Records the carousel identifier, the carousel content string and the tapped button's identifier
 * as three string entries in the tracking data.
 */
package com.evmemex.tracking

internal class CarouselButtonTappedMapping(
    private val identifier: String,
    private val content: String,
    private val buttonIdentifier: String
) : TrackingEventMapping {

    override fun invoke(data: TrackingData) {
        data["carousel_identifier"] = identifier
        data["carousel_content"] = content
        data["button_identifier"] = buttonIdentifier
    }
}
