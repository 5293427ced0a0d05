/*
 * Stores the scroll direction's tracking value, not the direction object itself, under
 * scroll_direction.
 */
package com.evmemex.tracking

internal class ScrolledProperties(private val identifier: InputIdentifier.ScrollDirection) : Properties {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties.put("scroll_direction", identifier.trackingValue)
    }
}
