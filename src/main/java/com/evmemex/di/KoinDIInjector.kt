package com.evmemex.di

import com.evmemex.auth.AccountHolder
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

class KoinDIInjector(
    private val source: Any
) : DependencyInjector {

    /**
     * Resolved again on every read, not fixed when the injector is constructed.
     */
    val scope: AccountHolder
        get() = source.findLocalScope()

    override fun <T : Any> providerFromType(
        type: KClass<out T>,
        tag: Qualifier?
    ): () -> T {
        // Scope and instance are looked up each time the function is invoked. This reflects the
        // thread-bound scope at call time, not at creation.
        return {
            I2gDI.fromAccount(scope).get(
                clazz = type,
                qualifier = tag,
                parameters = null
            )
        }
    }

    override fun <T : Any> instanceFromType(
        type: KClass<out T>,
        tag: Qualifier?
    ): T {
        return I2gDI.fromAccount(scope).get(
            clazz = type,
            qualifier = tag,
            parameters = null
        )
    }
}
