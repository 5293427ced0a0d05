/*
 * Calls checkTaxAccumulationsJson with two already-serialized strings and returns its String
 * result unchanged.
 */
package com.evmemex.js

internal class YakkaCheckTaxAccumulationsCheck(private val serializedTaxes: String, private val serializedProbingTax: String): () -> String {
    override fun invoke(): String {
        return JS.Yakka.i2gYakka.checkTaxAccumulationsJson(serializedTaxes, serializedProbingTax)
    }
}
