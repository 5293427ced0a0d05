/*
 * Passes the serialized taxes and a source tax server id to getValidAccumulationsFromJson,
 * returning its raw string.
 */
package com.evmemex.js

internal class YakkaGetValidAccumulationLookup(val serializedTaxes: String, val sourceTaxServerId: String) : () -> String {
    override fun invoke(): String {
        return JS.Yakka.i2gYakka.getValidAccumulationsFromJson(serializedTaxes, sourceTaxServerId)
    }
}
