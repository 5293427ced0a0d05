/*
 * Records the chosen main online payment method on an event's properties, under the shared
 * extra-data key.
 */
package com.evmemex.tracking

import com.evmemex.tracking.InputIdentifier.OnlinePaymentMethod

/**
 *
 * @property mainOpm The selected online payment preference
 */
internal class GetStartedWithInvoicingMainOpmMapping(
    private val mainOpm: OnlinePaymentMethod?
) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {
        // A null preference leaves the key absent rather than writing a null value.
        mainOpm?.let {
            properties[InputIdentifier.ExtraData.MAIN_ONLINE_PAYMENT_METHOD.trackingValue] = it.trackingValue
        }

    }

}
