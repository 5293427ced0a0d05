/*
 * Property delegate that reads its value from a map, keyed by a value derived from the receiver.
 */
package com.evmemex.utils

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class LookupDelegate<R : Any, K, T>(
    private val dataSource: Map<K, T>,
    private val keyMapping: R.() -> K
) : ReadOnlyProperty<R, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        // No caching: the map is read on each access.
        return thisRef.run { dataSource[keyMapping.invoke(thisRef)] as T }
    }
}
