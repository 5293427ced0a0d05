/*
 * Runs the action of each deep link it receives and returns nothing.
 */
package com.evmemex.document.item

import com.evmemex.deeplink.DeepLink

object ExecuteDeepLink: (DeepLink)->Unit {
    override fun invoke(deepLink: DeepLink) {
        deepLink.executeAction()
    }
}
