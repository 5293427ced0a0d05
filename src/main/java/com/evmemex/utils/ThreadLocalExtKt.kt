/*
 * Creates a delegate that keeps one lazily provided value for each thread.
 */
package com.evmemex.utils

import kotlin.properties.ReadWriteProperty

fun <T> threadLocal(provider: () -> T): ReadWriteProperty<Any?, T> = ThreadLocalProperty(provider)
