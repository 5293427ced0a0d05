/*
 * Fetches the RxNetwork instance for the stored qualifier from the receiver's dependency
 * container, typed as Any.
 */
package com.evmemex.document.actions

import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork

import org.koin.core.qualifier.Qualifier

internal class RxNetworkProvider(private val tag: Qualifier) : (Any) -> Any {
    override operator fun invoke(receiver: Any): Any {
        return receiver.getDI().instanceFromType(RxNetwork::class, tag)
    }
}
