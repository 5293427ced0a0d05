/*
 * Creates, for a given owner, a lazy RxNetwork that is resolved from the owner's Kodein container
 * with the optional tag when first accessed.
 */
package com.evmemex.statement

import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork

class RxNetworkLazy(private val tag: Any? = null) : (Any) -> Lazy<RxNetwork> {
    override
    fun invoke(thisRef: Any): Lazy<RxNetwork> {
        return lazy<RxNetwork>(LazyThreadSafetyMode.NONE) {
            val di = thisRef.getDI()
            val taToken = RxNetworkTypeReference()
            di.instanceFromType<RxNetwork>(taToken.type, tag)
        }
    }
}
