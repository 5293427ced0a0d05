/*
 * Creates a Lazy that holds the ApiManager for a given Koin qualifier and runs the lookup only on
 * the first read.
 */
package com.evmemex

internal class ApiManagerDelegate(
    private val tag: org.koin.core.qualifier.Qualifier
) : kotlin.Function1<kotlin.Any, kotlin.Lazy<com.evmemex.network.ApiManager>> {

    /**
     * NONE means no locking, so two threads reading it for the first time at once could each
     * resolve an instance.
     */
    override fun invoke(thisRef: kotlin.Any): kotlin.Lazy<com.evmemex.network.ApiManager> = lazy<com.evmemex.network.ApiManager>(
        LazyThreadSafetyMode.NONE,
        ApiManagerInitializer(thisRef, tag)
    )

}
