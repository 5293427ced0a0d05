/*
 * Looks up an RxNetwork by type and optional qualifier through getDI for the stored owner. Each
 * invoke repeats the lookup, so caching is left to the Lazy wrapping it.
 */
package com.evmemex.document

import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork
import org.koin.core.qualifier.Qualifier

class RxNetworkInstanceProvider: () -> RxNetwork {
    private val thisRef: Any
    private val tag: Qualifier?

    constructor(thisRef: Any, tag: Qualifier?) {
        this.thisRef = thisRef
        this.tag = tag
    }

    override fun invoke(): RxNetwork {
        return getDI(thisRef).instanceFromType(RxNetwork::class, tag)
    }
}
