/*
 * Writes the stored size into a mutable map under the key payment_number, replacing any earlier
 * value.
 */
package com.evmemex.document

internal class PaymentNumber(private val size: Int)
    : (MutableMap<String, Any>) -> Unit {

    override fun invoke(map: MutableMap<String, Any>) {
        map["payment_number"] = size
    }
}
