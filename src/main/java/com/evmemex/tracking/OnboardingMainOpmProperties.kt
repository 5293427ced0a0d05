/*
 * Writes the main online payment method's tracking value into event properties under its
 * extra-data key, skipping it when null.
 */
package com.evmemex.tracking

import com.evmemex.tracking.InputIdentifier.ExtraData

internal class OnboardingMainOpmProperties(
    private val mainOPM: InputIdentifier.OnlinePaymentMethod?
) : (MutableMap<String, Any>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any>) {
        mainOPM?.let { properties[ExtraData.MAIN_ONLINE_PAYMENT_METHOD.trackingValue] = it.trackingValue }
    }
}
