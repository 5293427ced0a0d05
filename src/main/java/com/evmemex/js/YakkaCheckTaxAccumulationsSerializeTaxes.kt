/*
 * Serializes the whole Tax list through JS.Yakka.serializer into a single string.
 */
package com.evmemex.js

import com.evmemex.datastore.model.Tax

internal class YakkaCheckTaxAccumulationsSerializeTaxes(private val taxes: List<Tax>): () -> String {
    override fun invoke(): String {
        return JS.Yakka.serializer.serialize(taxes)
    }
}
