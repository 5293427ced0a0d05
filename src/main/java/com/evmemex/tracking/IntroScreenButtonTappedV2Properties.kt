package com.evmemex.tracking

internal class IntroScreenButtonTappedV2Properties(
        private val identifier: InputIdentifier.Button,
        private val landingPageTestVariant: String,
        private val carouselPosition: Int) : Properties {

    override fun invoke(p1: MutableMap<String, Any?>) {
        // Stores the button's trackingValue rather than the InputIdentifier.Button object itself.
        p1.put("button_identifier", identifier.trackingValue)
        p1.put("variant_key", landingPageTestVariant)
        p1.put("carousel_position", carouselPosition)
    }
}
