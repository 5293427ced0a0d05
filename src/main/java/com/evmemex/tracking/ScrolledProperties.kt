package com.evmemex.tracking

internal class ScrolledProperties(private val identifier: InputIdentifier.ScrollDirection) : Properties {

    override fun invoke(p1: MutableMap<String, Any?>) {
        // Stores the direction's trackingValue rather than the identifier object itself.
        p1.put("scroll_direction", identifier.trackingValue)
    }
}
