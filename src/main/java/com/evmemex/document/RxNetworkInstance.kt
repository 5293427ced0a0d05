/*
 * Builds a lazy RxNetwork fetched by type and tag from thisRef's dependency container.
 */
package com.evmemex.document

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.network.RxNetwork
import kotlin.LazyThreadSafetyMode

class RxNetworkInstance(val tag: Any?) {
    /**
     * The lookup runs at the first read of value and takes no lock.
     */
    operator fun invoke(thisRef: Any): Lazy<RxNetwork> = lazy(LazyThreadSafetyMode.NONE) {
        com.evmemex.di.getDI(thisRef).instanceFromType(object : TypeReference<RxNetwork>() {}.type, tag)
    }
}
