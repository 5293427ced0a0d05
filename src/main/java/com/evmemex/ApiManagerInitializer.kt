/*
 * Looks up the ApiManager registered under the given qualifier through the DI accessor of the
 * owning object, and returns it to the Lazy.
 */
package com.evmemex

import com.evmemex.di.DI

internal class ApiManagerInitializer(
    private val thisRef: Any,
    private val tag: org.koin.core.qualifier.Qualifier
) : () -> com.evmemex.network.ApiManager {

    override fun invoke(): com.evmemex.network.ApiManager = thisRef.DI.instanceFromType(
        com.evmemex.network.ApiManager::class,
            tag
    )

}
