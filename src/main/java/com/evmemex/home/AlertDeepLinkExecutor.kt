/*
 * Executes the given deep link's action and is visible only inside this file.
 */
package com.evmemex.home

import com.evmemex.deeplink.DeepLink

private object AlertDeepLinkExecutor : (DeepLink) -> Unit {

    override fun invoke(deepLink: DeepLink) {
        deepLink.executeAction()
    }
}
