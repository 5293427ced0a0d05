/*
 * Serializes one Tax through JS.Yakka.serializer into the kind of string
 * YakkaCheckTaxAccumulationsCheck takes as serializedProbingTax.
 */
package com.evmemex.js

import com.evmemex.datastore.model.Tax

internal class YakkaCheckTaxAccumulationsSerializeProbingTax(private val probingTax: Tax): () -> String {
    override fun invoke(): String {
        return JS.Yakka.serializer.serialize(probingTax)
    }
}
