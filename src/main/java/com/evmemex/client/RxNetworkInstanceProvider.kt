/*
 * Obtains RxNetwork from the DI reached through thisRef, under the optional tag, on every call.
 */
package com.evmemex.client

import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork

import org.koin.core.qualifier.Qualifier

class RxNetworkInstanceProvider(
    private val thisRef: Any, private val tag: Qualifier?
) : () -> RxNetwork {

    override fun invoke() = thisRef.getDI().instanceFromType(RxNetwork::class, tag)
}
