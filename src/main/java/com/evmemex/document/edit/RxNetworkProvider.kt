/*
 * Gives each object a lazy handle that fetches the RxNetwork under the tag from its getDI
 * container on first read.
 */
package com.evmemex.document.edit

import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork
import kotlin.LazyThreadSafetyMode

class RxNetworkProvider(private val tag: Any?) : (Any) -> Lazy<RxNetwork> {
    override fun invoke(thisRef: Any): Lazy<RxNetwork> = lazy(LazyThreadSafetyMode.NONE) {
        getDI(thisRef).instanceFromType(RxNetworkTypeRef().type, tag)
    }
}
