/*
 * Maps an incoming navigate deep link to the stripe decommission next-best-action screen. The
 * handler yields a GoTo action carrying that screen's controller and the URI's change handler only
 * when the URI matches; every other URI gives no action.
 */
package com.evmemex.document.nextbestaction.stripedecommission

import android.net.Uri

import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import com.evmemex.document.DocumentRoutes

import io.reactivex.Maybe

class NbaStripeDecommissionDeepLinkHandler : NavigateDeepLinkHandler {
override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
        return Maybe.fromCallable {
            // Both checks must hold: the URI must pass isI2GNavigate and its first path segment
            // must equal this exact literal. Any other first segment, or none, falls to the else
            // branch.
            if (uri.isI2GNavigate && uri.firstPathSegment == "stripe_ccp_next_best_action") {
                GoToDeepLinkAction(
                    DocumentRoutes.getNbaStripeDecommissionController(),
                    uri.changeHandler
                )
            } else {
                // A null result from fromCallable makes the Maybe complete empty instead of
                // emitting or erroring.
                null
            }
        }
    }
}
