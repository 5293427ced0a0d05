package com.evmemex.home

import com.evmemex.deeplink.DeepLink

/**
 * Ignores its pair argument and opens a fixed support article by running a DeepLink action.
 */
internal object HomePresenterBindInstantPayoutsFaq : (Pair<Unit, Any?>) -> Unit {
    override fun invoke(pair: Pair<Unit, Any?>) {
        DeepLink("https://support.example/hc/en-us/articles/instant-payouts-faq").executeAction()
    }
}
