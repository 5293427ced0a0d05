/*
 * Property delegate that calls its provider with the owner on each read and caches nothing; the
 * provider is serialized with it, so it must be serializable.
 */
package com.evmemex.di

import java.io.Serializable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ProviderInstance<T>(provider: (Any) -> T):
    ReadOnlyProperty<Any, T>, Serializable {
    private val provider: (Any) -> T = provider

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        val provider = this.provider
        // After deserialization the provider may be missing
        require(provider != null) { "Invalid Provider, Serialization Issues?" }
        return provider(thisRef)
    }
}
