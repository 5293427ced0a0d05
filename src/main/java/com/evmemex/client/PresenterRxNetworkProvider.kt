/*
 * Gives each receiver its own lazy RxNetwork, found by type and an optional tag.
 */
package com.evmemex.client

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork

class PresenterRxNetworkProvider(
    private val tag: Any?,
) : (Any) -> Lazy<RxNetwork> {
    // Resolved from the receiver's injector on first access
    override fun invoke(thisRef: Any): Lazy<RxNetwork> =
        lazy(LazyThreadSafetyMode.NONE) {
            // The anonymous TypeReference subclass keeps the generic type at runtime, and NONE
            // mode does no locking.
            getDI(thisRef).instanceFromType(object : TypeReference<RxNetwork>() {}.type, tag)
        }
}
