/*
 * Rx consumer that wraps each received URL string in a DeepLink and runs its action.
 */
package com.evmemex.page

import com.evmemex.deeplink.DeepLink
import io.reactivex.functions.Consumer

internal object DeepLinkConsumer : Consumer<String>
{
    override fun accept(urlString: String) { DeepLink(urlString).executeAction() }
}
