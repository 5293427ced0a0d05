/*
 * Caches the Lazy on first read; the cache is transient, so after deserialization the next read
 * rebuilds it from lazyProvider.
 */
package com.evmemex.di

import java.io.Serializable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LazyInjectorProperty<T>(lazyProvider: (Any) -> Lazy<T>) : ReadOnlyProperty<Any, T>, Serializable {

    private val lazyProvider = lazyProvider

    @Transient
    private var lazy: Lazy<T>? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        if (lazy == null) {
            lazy = lazyProvider(thisRef)
        }
        return lazy!!.value
    }
}
