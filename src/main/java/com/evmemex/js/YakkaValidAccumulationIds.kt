/*
 * Deserializes a string into List<String> with JS.Yakka.serializer; the type token keeps the
 * element type through erasure.
 */
package com.evmemex.js

internal class YakkaValidAccumulationIds(private val validTaxesIdsString: String) : () -> List<String> {
    override fun invoke(): List<String> {
        return JS.Yakka.serializer.deserialize(
                validTaxesIdsString,
                YakkaValidAccumulationIdsTypeToken().type)
    }
}
