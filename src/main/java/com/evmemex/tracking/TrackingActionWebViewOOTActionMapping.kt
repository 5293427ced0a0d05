/*
 * Copies all given properties into event data, overwriting same keys; a null map adds nothing.
 */
package com.evmemex.tracking

internal class TrackingActionWebViewOOTActionMapping(
    private val properties: Map<String, Any>?
) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(data: MutableMap<String, Any>) {
        properties?.let { ps ->
            data.putAll(ps)
        }
    }
}
