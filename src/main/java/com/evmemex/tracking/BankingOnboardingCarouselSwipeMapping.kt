/*
 * Writes a carousel's identifier and its integer position into tracking data under the
 * carousel_identifier and carousel_position keys.
 */
package com.evmemex.tracking

internal class BankingOnboardingCarouselSwipeMapping(
    private val identifier: String,
    private val carouselPosition: Int
) : TrackingEventMapping {

    override fun invoke(data: TrackingData) {
        data["carousel_identifier"] = identifier
        data["carousel_position"] = carouselPosition
    }
}
