/*
 * Copies every precomputed match property into the destination map, overwriting entries that share
 * a key.
 */
package com.evmemex.tracking

internal class MatchTransactionMapping(
    private val properties: Map<String, Any>
): (MutableMap<String, Any?>) -> Unit {

    override fun invoke(destinationProperties: MutableMap<String, Any?>) {
        destinationProperties.putAll(properties)
    }

}
