/*
 * Records an intro screen button tap in a caller-supplied property map: the button's tracking
 * value, the test variant and the carousel position.
 */
package com.evmemex.tracking

internal class IntroScreenButtonTappedV2Properties(
        private val identifier: InputIdentifier.Button,
        private val landingPageTestVariant: String,
        private val carouselPosition: Int) : Properties {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties.put("button_identifier", identifier.trackingValue)
        properties.put("variant_key", landingPageTestVariant)
        properties.put("carousel_position", carouselPosition)
    }
}
