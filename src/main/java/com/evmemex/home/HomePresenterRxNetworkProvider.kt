/*
 * Maps any scope object to the RxNetwork its DI container returns for this Koin qualifier.
 */
package com.evmemex.home

import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork
import org.koin.core.qualifier.Qualifier

internal class HomePresenterRxNetworkProvider(
    private val tag: Qualifier
) : (Any) -> RxNetwork {
    override operator fun invoke(scope: Any): RxNetwork =
        scope.getDI().instanceFromType(RxNetwork::class, tag)
}
