/*
 * A stateless singleton whose invoke adds no entries to the map.
 */
package com.evmemex.tracking

internal object ScreenPresentedProperties : Properties {
    override fun invoke(properties: MutableMap<String, Any?>) {
    }
}
