/*
 * Serializes the DoubleArray of rates through JS.Yakka.serializer.
 */
package com.evmemex.js

internal class YakkaUpdateTaxRatesSerializeRates(private val rates: DoubleArray) : () -> String {
    override fun invoke(): String {
        return JS.Yakka.serializer.serialize(rates)
    }
}
