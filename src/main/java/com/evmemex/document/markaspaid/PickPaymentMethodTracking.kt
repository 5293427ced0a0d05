/*
 * Writes the picked payment method, as given and not lowercased, into a tracking extra-data map
 * under the payment-method tracking key, replacing any earlier value.
 */
package com.evmemex.document.markaspaid

import com.evmemex.tracking.InputIdentifier

internal class PickPaymentMethodTracking(private val pickPaymentMethod: MarkAsPaidCommand.PickPaymentMethod) :
    (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) {
        map[InputIdentifier.ExtraData.PAYMENT_METHOD.trackingValue] = pickPaymentMethod.method
    }
}
