/*
 * Resolves an IntegratedAppUrlProvider from the container that getDI returns for the given
 * reference, using the Koin qualifier passed at construction. InstantWebsiteV3DeepLinkHandler uses
 * it with a null qualifier.
 */
package com.evmemex.client

import com.evmemex.di.getDI
import com.evmemex.network.integrated.IntegratedAppUrlProvider
import org.koin.core.qualifier.Qualifier

internal class InstantWebsiteV3DeepLinkHandlerSpecialProviderDelegateIntegratedAppUrlProvider(
    private val tag: Qualifier?
): (Any) -> IntegratedAppUrlProvider {

    override fun invoke(ref: Any): IntegratedAppUrlProvider {
        return getDI(ref).instanceFromType(IntegratedAppUrlProvider::class, this.tag)
    }
}
