/*
 * Records an intro carousel swipe in a caller-supplied map. The carousel identifier is a fixed
 * literal, so only the position and the variant vary.
 */
package com.evmemex.tracking

internal class IntroScreenCarouselSwipedV2Properties(
        private val carouselPosition: Int,
        private val landingPageTestVariant: String) : Properties {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties.put("carousel_identifier", "intro_screen_carousel")
        properties.put("carousel_position", carouselPosition)
        properties.put("variant_key", landingPageTestVariant)
    }
}
