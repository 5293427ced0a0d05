/*
 * Puts the previously_existed flag into a caller-supplied property map, unchanged.
 */
package com.evmemex.tracking

internal class OpenedProperties(private val previouslyExisted: Boolean) : Properties {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties.put("previously_existed", previouslyExisted)
    }
}
