/*
 * Wraps a URL string in a DeepLink and returns it as an optional.
 */
package com.evmemex.client

import com.evmemex.deeplink.DeepLink
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

internal object DeepLinkOptionalMapper :
    (String) -> Optional<DeepLink> {

    override fun invoke(url: String): Optional<DeepLink> = DeepLink(url).toOptional()
}
