/*
 * Resolves, through the host's getDI() container, the RxNetwork registered under the construction
 * qualifier; each invoke repeats the lookup.
 */
package com.evmemex.document

import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork

import org.koin.core.qualifier.Qualifier

class PresenterRxNetworkProvider(private val tag: Qualifier) : Function1<Any, RxNetwork> {

    override fun invoke(host: Any): RxNetwork =
        host.getDI().instanceFromType(RxNetwork::class, tag)

}
