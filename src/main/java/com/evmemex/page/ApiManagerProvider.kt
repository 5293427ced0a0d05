package com.evmemex.page

import com.evmemex.di.getDI
import com.evmemex.network.ApiManager

// Resolves the instance from thisRef's injector on first access.
class ApiManagerProvider(private val tag: Any?)
    : (Any) -> Lazy<@JvmSuppressWildcards ApiManager>
{
    /**
     * NONE takes no lock, so the first read must not race across threads.
     */
    override fun invoke(thisRef: Any): Lazy<ApiManager> = lazy(LazyThreadSafetyMode.NONE) {
        thisRef.getDI().instanceFromType(ApiManagerTypeReference().type, tag)
    }
}
