/*
 * Adapts a deep link into a plain function that runs its action.
 */
package com.evmemex.document.edit

import com.evmemex.deeplink.DeepLink

internal object ExecuteDeepLink : (DeepLink) -> Unit {
    override fun invoke(link: DeepLink) {
        link.executeAction()
    }
}
