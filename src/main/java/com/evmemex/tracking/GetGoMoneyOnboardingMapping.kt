/*
 * Fills an event's property map with the onboarding entry point, and adds the variant key only
 * when one was supplied.
 */
package com.evmemex.tracking

internal class GetGoMoneyOnboardingMapping(
    private val entryPoint: String,
    private val variantKey: String?
) : (MutableMap<String, Any?>) -> Unit {


    override fun invoke(properties: MutableMap<String, Any?>) {
        properties[InputIdentifier.ExtraData.ENTRY_POINT.trackingValue] = entryPoint
        variantKey?.let { properties["variant_key"] = it }
    }

}
