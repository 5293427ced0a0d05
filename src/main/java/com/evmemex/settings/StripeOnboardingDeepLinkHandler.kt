/*
 * Maps three deep links onto payment screens. internal/card_payments_onboarding and
 * internal/ach_onboarding open Stripe onboarding with CARD or ACH as the enablement source.
 * action/card_payments_onboarding opens the link-bank-account canvas interstitial instead. The
 * when checks these cases in order, and any other URI yields an empty Maybe.
 */
package com.evmemex.settings

import android.net.Uri
import com.evmemex.canvas.KnownCanvases
import com.evmemex.controller.changehandler.I2GHorizontalChangeHandler
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.DeepLinkHandler
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.page.CanvasInterstitial
import com.evmemex.payments.stripe.StripeOnboarding
import io.reactivex.Maybe

class StripeOnboardingDeepLinkHandler : DeepLinkHandler {

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> = Maybe.fromCallable {
        when {
            isCardOnboardingDeeplink(uri) -> GoToDeepLinkAction(
                StripeOnboarding.Controller.create(StripeOnboarding.EnablementSource.CARD),
                I2GHorizontalChangeHandler()
            )
            isACHOnboardingDeeplink(uri) -> GoToDeepLinkAction(
                StripeOnboarding.Controller.create(StripeOnboarding.EnablementSource.ACH),
                I2GHorizontalChangeHandler()
            )
            isCardCanvasDeeplink(uri) -> GoToDeepLinkAction(
                controller = CanvasInterstitial.Controller.create(KnownCanvases.LINK_BANK_ACCOUNT),
                changeHandler = I2GHorizontalChangeHandler()
            )
            else -> null
        }
    }

    /**
     * The scheme is never compared; the host and the first path segment decide the match.
     */
    private fun isCardOnboardingDeeplink(uri: Uri): Boolean {
        return uri.host == "internal" && uri.firstPathSegment == "card_payments_onboarding"
    }

    private fun isACHOnboardingDeeplink(uri: Uri): Boolean {
        return uri.host == "internal" && uri.firstPathSegment == "ach_onboarding"
    }

    /**
     * This uses the same path segment as the card onboarding link, so the host alone (action
     * versus internal) picks the canvas over onboarding.
     */
    private fun isCardCanvasDeeplink(uri: Uri): Boolean {
        return uri.host == "action" && uri.firstPathSegment == "card_payments_onboarding"
    }

    companion object
}
