/*
 * A stateless singleton whose invoke leaves the given map untouched.
 */
package com.evmemex.tracking

internal object PresentedProperties : Properties {
    override fun invoke(properties: MutableMap<String, Any?>) = Unit
}
