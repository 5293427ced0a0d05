package com.evmemex.tracking

internal class TabTappedProperties(private val name: String) : Properties {

    override fun invoke(p1: MutableMap<String, Any?>) {
        // Takes the tab name as given; no trackingValue mapping is applied.
        p1.put("tab_identifier", name)
    }
}
