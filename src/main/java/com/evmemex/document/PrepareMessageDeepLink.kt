/*
 * Runs each received deep link's action and returns nothing.
 */
package com.evmemex.document

import com.evmemex.deeplink.DeepLink

object PrepareMessageDeepLink : (DeepLink) -> Unit {
    override fun invoke(link: DeepLink) = link.executeAction()

}
