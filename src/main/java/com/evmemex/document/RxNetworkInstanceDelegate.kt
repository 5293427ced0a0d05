/*
 * Gives each owner an unsynchronized Lazy RxNetwork that RxNetworkInstanceProvider resolves with
 * the optional qualifier on first read.
 */
package com.evmemex.document

import com.evmemex.network.RxNetwork
import org.koin.core.qualifier.Qualifier

class RxNetworkInstanceDelegate : (Any) -> Lazy<RxNetwork> {
    private val tag: Qualifier?

    constructor(tag: Qualifier?) {
        this.tag = tag
    }

    override fun invoke(thisRef: Any): Lazy<RxNetwork> {
        return lazy(LazyThreadSafetyMode.NONE, RxNetworkInstanceProvider(thisRef, tag))
    }
}
