/*
 * Runs the action of each deep link the stream emits.
 */
package com.evmemex.trackedtime

import com.evmemex.deeplink.DeepLink
import io.reactivex.functions.Consumer

internal object PresenterDeepLinkExecutor : Consumer<DeepLink> {
    override fun accept(t: DeepLink) {
        t.executeAction()
    }
}
