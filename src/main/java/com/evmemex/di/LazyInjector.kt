/*
 * Each delegate's factory receives the owning object, gets its injector through getDI and defers
 * the lookup with an unsynchronized lazy.
 */
package com.evmemex.di

import org.koin.core.qualifier.Qualifier

/**
 * Delegates resolved from the DI scope of the object owning the property, on its first read.
 */
object LazyInjector {
    inline fun <reified T : Any> instance(tag: Qualifier? = null): LazyInjectorProperty<T> =
        LazyInjectorProperty @JvmSerializableLambda { lazy(LazyThreadSafetyMode.NONE) { it.getDI().instanceFromType(T::class, tag) } }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> instanceFromType(type: Class<*>, tag: Qualifier? = null): LazyInjectorProperty<T> =
        LazyInjectorProperty @JvmSerializableLambda { lazy(LazyThreadSafetyMode.NONE) { it.getDI().instanceFromType(type.kotlin, tag) as T } }

    /**
     * Nothing is resolved eagerly: lazyOf wraps the provider function at once, and each call of
     * that function repeats the scope lookup.
     */
    inline fun <reified T : Any> provider(tag: Qualifier? = null): LazyInjectorProperty<() -> T> =
        LazyInjectorProperty @JvmSerializableLambda { lazyOf(it.getDI().providerFromType(T::class, tag)) }
}
