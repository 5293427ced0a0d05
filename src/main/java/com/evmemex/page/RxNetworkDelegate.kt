package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork

/**
 * Hands each owner a Lazy RxNetwork that, once first read, is the instance its getDI container
 * binds to the tag; LazyThreadSafetyMode.NONE means no cross-thread guard.
 */
class RxNetworkDelegate(
    private val tag: Any?
) : (Any) -> Lazy<RxNetwork> {

    override fun invoke(thisRef: Any): Lazy<RxNetwork> =
        lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType(
                object :
                    TypeReference<RxNetwork>() {}.type,
                tag
            )
        }
}
