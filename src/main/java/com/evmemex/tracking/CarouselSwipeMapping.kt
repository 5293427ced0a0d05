/*
 * Writes the carousel's identifier and content strings under "carousel_identifier" and
 * "carousel_content"; no position is recorded here.
 */
package com.evmemex.tracking

internal class CarouselSwipeMapping(
    private val identifier: String,
    private val content: String
) : TrackingEventMapping {

    override fun invoke(data: TrackingData) {
        data["carousel_identifier"] = identifier
        data["carousel_content"] = content
    }
}
