/*
 * Builds a deep link from a URL string, tags it with the I2GVerticalChangeHandler change handler,
 * then executes it.
 */
package com.evmemex.home

import com.evmemex.deeplink.DeepLink
import com.evmemex.deeplink.appendChangeHandlerTag

private object ChangeHandlerDeepLinkExecutor : (String) -> Unit {
    override fun invoke(url: String) {
        DeepLink(url).appendChangeHandlerTag("I2GVerticalChangeHandler")
            .executeAction()
    }
}
