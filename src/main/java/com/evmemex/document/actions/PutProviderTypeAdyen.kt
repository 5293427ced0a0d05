/*
 * Writes provider_type as Adyen into the given map, replacing any earlier value under that key.
 */
package com.evmemex.document.actions

internal object PutProviderTypeAdyen : (MutableMap<String, Any>) -> Unit {
    override fun invoke(properties: MutableMap<String, Any>) {
        properties.put("provider_type", "Adyen")
    }
}
