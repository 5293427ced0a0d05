/*
 * Builds a Lazy that fetches an RxNetwork from the receiver's DI container by type and tag, on
 * first access and without locking.
 */
package com.evmemex.expenses

import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork

internal class RxNetworkInstance(private val tag: Any?) : Function1<Any, Lazy<RxNetwork>> {

    override fun invoke(thisRef: Any): Lazy<RxNetwork> {
        return lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType(RxNetworkTypeRef().type, tag)
        }
    }
}
