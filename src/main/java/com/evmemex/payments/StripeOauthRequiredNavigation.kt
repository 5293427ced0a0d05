/*
 * Navigates to the Stripe sign-in interstitial when called: it copies the SIGN_INTO_STRIPE canvas
 * with its primary button set to an OAuth deep link built from the error metadata, then sends a
 * GoTo event on the navigation bus.
 */
package com.evmemex.payments

import com.evmemex.canvas.KnownCanvases
import com.evmemex.network.response.errors.KnownErrorMetadata
import com.evmemex.network.response.errors.KnownErrorResponse
import com.evmemex.network.response.errors.StripeOAuthRequired
import com.evmemex.page.CanvasInterstitial
import com.evmemex.rx.Bus
import com.evmemex.settings.StripeOAuthDeepLinkHandler
import java.util.concurrent.Callable

class StripeOauthRequiredNavigation(private val metadata: KnownErrorMetadata,
                                    private val presenter: PaymentOptionsPresenter,
                                    e: KnownErrorResponse.KnownError) : Callable<Unit> {

    override fun call() {
        // Requires the metadata to be StripeOAuthRequired, because any other kind makes this cast
        // throw; copy keeps every other canvas and config field.
        val canvas = KnownCanvases.SIGN_INTO_STRIPE.copy(
                canvasConfig = KnownCanvases.SIGN_INTO_STRIPE.canvasConfig.copy(
                        primaryButtonAction = StripeOAuthDeepLinkHandler.createOAuthDeepLink(
                                metadata as StripeOAuthRequired).toString()
                )
        )
        // When the presenter has no stripeOauthRequestCode, -1 is used as the request code.
        val event = Bus.Navigation.Event.GoTo(
                controller = CanvasInterstitial.Controller.create(canvas),
                requestCode = presenter.stripeOauthRequestCode ?: -1)
        Bus.Navigation.send(event)
    }
}
