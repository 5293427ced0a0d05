/*
 * Runs the action of each deep link string a stream delivers by wrapping it in DeepLink.
 */
package com.evmemex.page.deferredsignup

import com.evmemex.deeplink.DeepLink

import io.reactivex.functions.Consumer

internal object DeepLinkConsumer : Consumer<String> {

    override fun accept(deeplink: String) {
        DeepLink(deeplink).executeAction()
    }
}
