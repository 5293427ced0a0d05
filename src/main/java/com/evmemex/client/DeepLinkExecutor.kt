/*
 * Runs the action of each deep link as soon as the stream delivers it.
 */
package com.evmemex.client

import com.evmemex.deeplink.DeepLink
import io.reactivex.functions.Consumer

object DeepLinkExecutor : Consumer<DeepLink> {
    override fun accept(deepLink: DeepLink) {
        deepLink.executeAction()
    }
}
