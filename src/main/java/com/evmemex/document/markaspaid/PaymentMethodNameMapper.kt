/*
 * Gets a payment option's method as a string by calling toString on it.
 */
package com.evmemex.document.markaspaid

internal object PaymentMethodNameMapper : (MarkAsPaidItem.PaymentOption) -> String {

    override fun invoke(item: MarkAsPaidItem.PaymentOption): String {
        return item.method.toString()
    }
}
