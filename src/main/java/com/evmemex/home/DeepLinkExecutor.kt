/*
 * Executes the action of each deep link it receives.
 */
package com.evmemex.home

import com.evmemex.deeplink.DeepLink

object DeepLinkExecutor : (DeepLink) -> Unit {
    override fun invoke(deepLink: DeepLink) {
        deepLink.executeAction()
    }
}
