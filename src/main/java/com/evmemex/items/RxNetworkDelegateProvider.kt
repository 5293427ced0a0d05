/*
 * Gives each owner an RxNetwork resolved lazily from its DI container by type and tag on first
 * access.
 */
package com.evmemex.items

import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork

class RxNetworkDelegateProvider(val tag: Any?) : Function1<Any, Lazy<RxNetwork>> {

    override fun invoke(thisRef: Any): Lazy<RxNetwork> = lazy(LazyThreadSafetyMode.NONE) {
        thisRef.getDI().instanceFromType(RxNetworkTypeReference().type, tag)
    }

}
