/*
 * Backs a delegated property with a ThreadLocal, so each thread reads and writes its own value.
 */
package com.evmemex.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ThreadLocalProperty<T>(private val provider: () -> T) : ReadWriteProperty<Any?, T> {

    private val threadLocal = object : ThreadLocal<T>() {
        // A thread's first read calls provider, unless that thread has already set a value.
        override fun initialValue(): T = provider()
    }

    /**
     * A null value, whether from provider or from a set, makes the read throw.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
            threadLocal.get() ?: error("Couldn't get the thread value")

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = threadLocal.set(value)
}
