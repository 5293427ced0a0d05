/*
 * Runs the action of each deep link passed to it.
 */
package com.evmemex.today

import com.evmemex.deeplink.DeepLink

private object DeepLinkExecutor : (DeepLink) -> Unit {

    override fun invoke(link: DeepLink) {
        link.executeAction()
    }
}
