/*
 * Maps an owner object to a lazy RxNetwork, looked up by type and tag in the injector getDI gives
 * for that owner.
 */
package com.evmemex.trackedtime

import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork

class RxNetworkProvider(tag: Any?) : (Any) -> Lazy<RxNetwork> {
    private val tag = tag

    override fun invoke(thisRef: Any) = lazy(LazyThreadSafetyMode.NONE) {
        getDI(thisRef).instanceFromType(RxNetworkTypeReference().type, tag) as RxNetwork
    }
}
