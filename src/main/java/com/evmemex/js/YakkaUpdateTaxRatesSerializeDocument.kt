/*
 * Serializes one Document through JS.Yakka.serializer and returns the resulting string.
 */
package com.evmemex.js

import com.evmemex.datastore.model.Document

internal class YakkaUpdateTaxRatesSerializeDocument(private val document: Document) : () -> String {
    override fun invoke(): String {
        return JS.Yakka.serializer.serialize(document)
    }
}
