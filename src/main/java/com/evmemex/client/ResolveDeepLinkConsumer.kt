/*
 * Acts on a resolved link: a present value is run as a DeepLink action, while an absent one sends
 * a toast notification on the bus reporting that the link could not be resolved.
 */
package com.evmemex.client

import com.evmemex.StringInfo
import com.evmemex.deeplink.DeepLink
import com.evmemex.network.R
import com.evmemex.rx.Bus
import com.evmemex.rx.Optional

import io.reactivex.functions.Consumer

internal object ResolveDeepLinkConsumer : Consumer<Optional<String>> {
    override fun accept(optional: Optional<String>) {
        val link = optional.toNullable()
        if (link != null) {
            DeepLink(link).executeAction()
        } else {
            Bus.Notification.send(Bus.Notification.Event.Toast(
                    text = StringInfo(R.string.deeplink_resolution_failure)))
        }
    }
}
