/*
 * Maps a link that passes isI2GNavigate and whose first path segment is unmatched_payments to an
 * action opening the unmatched payments list with the uri's change handler; any other link gives
 * an empty Maybe.
 */
package com.evmemex.payments.unmatched

import android.net.Uri
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import io.reactivex.Maybe

class UnmatchedPaymentListDeepLinkHandler : NavigateDeepLinkHandler {
    companion object {
        private const val DEEPLINK_PATH = "unmatched_payments"
    }

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
        return Maybe.fromCallable {
            if (uri.isI2GNavigate && uri.firstPathSegment == DEEPLINK_PATH) {
                GoToDeepLinkAction(UnmatchedPaymentsList.Controller.create(true), uri.changeHandler)
            } else {
                // Returning null from fromCallable completes the Maybe empty instead of emitting
                // an error.
                null
            }
        }
    }
}
