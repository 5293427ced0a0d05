/*
 * Writes the tapped radio's identifier string into the map under radio_identifier.
 */
package com.evmemex.tracking

internal class RadioTappedProperties(private val identifier: String) : Properties {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties.put("radio_identifier", identifier)
    }
}
