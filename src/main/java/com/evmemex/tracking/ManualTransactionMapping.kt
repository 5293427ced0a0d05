/*
 * Attaches a manual transaction's local id to the event properties under the local_id key.
 */
package com.evmemex.tracking

internal class ManualTransactionMapping(
    private val localId: String
): (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties["local_id"] = localId
    }

}
