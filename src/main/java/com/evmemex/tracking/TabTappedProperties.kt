/*
 * Writes the tapped tab's name into the map under tab_identifier.
 */
package com.evmemex.tracking

internal class TabTappedProperties(private val name: String) : Properties {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties.put("tab_identifier", name)
    }
}
