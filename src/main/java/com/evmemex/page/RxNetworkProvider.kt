package com.evmemex.page

import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork

// Resolves the instance from thisRef's injector on first access.
class RxNetworkProvider(private val tag: Any?)
    : (Any) -> Lazy<@JvmSuppressWildcards RxNetwork>
{
    /**
     * No lock is taken; the first read must not race across threads.
     */
    override fun invoke(thisRef: Any): Lazy<RxNetwork> = lazy(LazyThreadSafetyMode.NONE) {
        thisRef.getDI().instanceFromType(RxNetworkTypeReference().type, tag)
    }
}
