/*
 * Caches property values in a map under a key derived from the receiver, computing each value on
 * first read.
 */
package com.evmemex.utils

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class CacheDelegate<R : Any, T>(
    private val cache: MutableMap<Any, T> = mutableMapOf(),
    private val keyMapping: R.() -> Any,
    private val initialization: R.() -> T
) : ReadOnlyProperty<R, T> {
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        return thisRef.run {
            val key = keyMapping.invoke(thisRef)
            // Null results count as missing, so initialization reruns.
            cache[key] ?: initialization(thisRef).also {
                cache[key] = it
            }
        }
    }
}
