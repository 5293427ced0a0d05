/*
 * Puts the previously_existed flag into the map, using the same key as OpenedProperties.
 */
package com.evmemex.tracking

internal class SavedProperties(private val previouslyExisted: Boolean) : Properties {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties.put("previously_existed", previouslyExisted)
    }
}
