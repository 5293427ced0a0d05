/*
 * Maps a navigation URI whose first path segment requests bank verification to an action opening a
 * new MicroDepositController, and yields nothing for any other URI.
 */
package com.evmemex.payments.i2gmoney.microdeposit

import android.net.Uri
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import io.reactivex.Maybe

class MicroDepositDeepLinkHandler : NavigateDeepLinkHandler {
    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> = Maybe.fromCallable {
        // Both checks must hold, and the segment match is exact and case-sensitive.
        return@fromCallable if (uri.isI2GNavigate && uri.firstPathSegment == "i2g_money_bank_verification") {
            val controller = MicroDepositController.create()
            GoToDeepLinkAction(
                controller,
                uri.changeHandler
            )
        } else {
            // A null from Maybe.fromCallable completes the Maybe empty, so unmatched URIs give no
            // action rather than an error.
            null
        }
    }
}
