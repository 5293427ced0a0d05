/*
 * Gives an owner a lazy RxNetwork, resolved without synchronization on first access from the
 * owner's DI container by type and tag.
 */
package com.evmemex.invoice

import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork

class RxNetworkProvider
constructor(private val tag: Any?) : (Any) -> Lazy<RxNetwork> {
    override fun invoke(thisRef: Any): Lazy<RxNetwork> {
        return lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType(RxNetworkTypeReference().type, tag) as RxNetwork
        }
    }
}
