/*
 * Turns navigate deep links for bank linking into a controller opened with a vertical transition
 * and tagged with the deep-link trigger reason. Any other URI gives no action.
 */
package com.evmemex.payments.i2gmoney.banklinking

import android.net.Uri

import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import com.evmemex.payments.i2gmoney.banklinking.data.BankLinkingTriggerReason

import io.reactivex.Maybe

class BankLinkingDeepLinkHandler : NavigateDeepLinkHandler {
    /**
     * fromCallable completes empty when the callable returns null, so unmatched URIs emit nothing.
     */
    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> = Maybe.fromCallable {
        when {
            // Only the first path segment is checked, so any deeper segments are ignored.
            uri.isI2GNavigate -> when (uri.firstPathSegment) {
                "i2g_money_ccp_bank_linking" -> {
                    GoToDeepLinkAction(BankLinkingRoutes.getController(BankLinkingTriggerReason.DEEP_LINK),
                        I2GVerticalChangeHandler())
                }
                else -> null
            }
            else -> null
        }
    }
}
