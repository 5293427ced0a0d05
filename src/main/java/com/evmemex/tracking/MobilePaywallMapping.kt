/*
 * Copies the optional paywall properties into the destination map; a null map adds nothing.
 */
package com.evmemex.tracking

internal class MobilePaywallMapping(
    private val properties: Map<String, Any>?
) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(destinationProperties: MutableMap<String, Any?>) {
        properties?.let { destinationProperties.putAll(it) }
    }

}
