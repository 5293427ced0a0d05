package com.evmemex.tracking

internal class IntroScreenCarouselSwipedV2Properties(
        private val carouselPosition: Int,
        private val landingPageTestVariant: String) : Properties {

    override fun invoke(p1: MutableMap<String, Any?>) {
        // The carousel identifier is constant; only position and variant change per event.
        p1.put("carousel_identifier", "intro_screen_carousel")
        p1.put("carousel_position", carouselPosition)
        p1.put("variant_key", landingPageTestVariant)
    }
}
