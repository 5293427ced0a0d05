/*
 * Function object that resolves an RxNetwork for any receiver from its getDI() container, narrowed
 * by the optional qualifier.
 */
package com.evmemex.today

import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork

import org.koin.core.qualifier.Qualifier

class RxNetworkProvider(
    private val tag: Qualifier?
) : (Any) -> RxNetwork {
    override operator fun invoke(receiver: Any): RxNetwork = receiver.getDI().instanceFromType(RxNetwork::class, tag)
}
