/*
 * Factory functions that build the cache and lookup property delegates.
 */
package com.evmemex.utils

import kotlin.properties.ReadOnlyProperty

/**
 * Default key is the receiver itself: one value per distinct receiver.
 */
fun <R : Any, T> cached(
    keyMapping: R.() -> Any = { this },
    initialization: R.() -> T
): ReadOnlyProperty<R, T> = CacheDelegate(
    keyMapping = keyMapping,
    initialization = initialization)

fun <R : Any, K, T> lookup(
    dataSource: Map<K, T>,
    keyMapping: R.() -> K): ReadOnlyProperty<R, T> = LookupDelegate(
    dataSource = dataSource,
    keyMapping = keyMapping)
