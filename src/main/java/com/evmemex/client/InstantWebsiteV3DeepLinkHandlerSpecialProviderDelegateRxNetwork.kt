/*
 * Resolves an RxNetwork from the container that getDI returns for the given reference, using the
 * Koin qualifier passed at construction, which may be null.
 */
package com.evmemex.client

import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork
import org.koin.core.qualifier.Qualifier

internal class InstantWebsiteV3DeepLinkHandlerSpecialProviderDelegateRxNetwork(
    private val tag: Qualifier?
): (Any) -> RxNetwork {

    override fun invoke(ref: Any): RxNetwork {
        return getDI(ref).instanceFromType(RxNetwork::class, this.tag)
    }
}
