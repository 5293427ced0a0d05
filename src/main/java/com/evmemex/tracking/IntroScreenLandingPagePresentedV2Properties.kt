/*
 * Writes the landing page variant into the map. A null variant is still put, with a null value.
 */
package com.evmemex.tracking

internal class IntroScreenLandingPagePresentedV2Properties(private val landingPageTestVariant: String?) : Properties {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties.put("variant_key", landingPageTestVariant)
    }
}
