package com.evmemex.tracking

internal object PresentedProperties : Properties {
    /**
     * Adds no entries; the map passed in is left unchanged.
     */
    override fun invoke(p1: MutableMap<String, Any?>) = Unit
}
