/*
 * Resolves injected values from Kodein, preferring a factory bound to the account-holder scope and
 * falling back to an unscoped factory taking Unit. The account holder is looked up each time a
 * value is built: first the current DI context, then the injection source, then the global
 * provider.
 */
package com.evmemex.di

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinAware
import com.evmemex.auth.AccountHolder
import java.lang.reflect.Type

private class ScopedKodeinDependencyInjector(
    kodeinAware: KodeinAware,
    source: Any
) : DependencyInjector {

    private val kodein: Kodein = kodeinAware.kodein

    @Suppress("UNCHECKED_CAST")
    private fun <T> getScopedFactory(type: Type, tag: Any?) =
        kodein.typed.factoryOrNull(AccountHolder::class.java, type, tag) as ((AccountHolder) -> T)?

    @Suppress("UNCHECKED_CAST")
    private fun <T> getUnitFactory(type: Type, tag: Any?) =
        kodein.typed.factory(Unit::class.java, type, tag) as (Unit) -> T

    // Account scope: the current DI context first, then the injection source, then the global provider
    private val scopeContextProvider = {
        with(DIContextScope.scope?.contextScope ?: (source as? InjectorContextScopeProvider)?.contextScope) {
            // Reading the global provider before it is assigned throws, because the property is
            // lateinit.
            this ?: KodeinDI.contextProvider.contextScope
        }
    }

    override fun <T> providerFromType(type: Type, tag: Any?): () -> T {
        val scopedFactory = getScopedFactory<T>(type, tag)
        // A provider returned here resolves the account holder on each call, not when the provider
        // is created.
        return if (scopedFactory != null) {
            { scopedFactory(scopeContextProvider()) }
        } else {
            val unitFactory = getUnitFactory<T>(type, tag)
            { unitFactory(Unit) }
        }
    }

    override fun <T> instanceFromType(type: Type, tag: Any?): T {
        val scopedFactory = getScopedFactory<T?>(type, tag)
        if (scopedFactory != null) {
            val factoryResult = scopedFactory(scopeContextProvider())
            // A null result from the scoped factory falls back to the unscoped binding.
            if (factoryResult != null) {
                return factoryResult
            }
        }

        val unitFactory = getUnitFactory<T>(type, tag)
        return unitFactory(Unit)
    }
}
