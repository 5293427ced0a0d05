/*
 * Looks up an RxNetwork in the receiver's dependency container under the Koin qualifier given at
 * construction.
 */
package com.evmemex.home

import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork

import org.koin.core.qualifier.Qualifier

class TodayRxNetworkProvider(private val tag: Qualifier) : Function1<Any, RxNetwork> {
    override fun invoke(receiver: Any): RxNetwork {
        return receiver.getDI().instanceFromType(RxNetwork::class, tag)
    }
}
