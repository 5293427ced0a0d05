/*
 * Sends the first-time Stripe card flow to its next screen. Email verification pushes a canvas
 * interstitial as a GoTo event on the shared navigation bus. Stripe onboarding goes through an
 * internal deep link instead of the bus.
 */
package com.evmemex.payments.stripe.ftu

import com.evmemex.canvas.KnownCanvases
import com.evmemex.deeplink.DeepLink
import com.evmemex.page.CanvasInterstitial
import com.evmemex.rx.Bus
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName

class FtuAcceptStripeCardNavigator(
    private val navigationBus: Bus<Bus.Navigation.Event>,
) {

    fun navigateToEmailVerification(
        screenName: ScreenName,
        email: String,
    ) {
        // The tracking value tags this canvas as the Stripe email verification step, so its events
        // are told apart from other verify-account canvases.
        val controller = CanvasInterstitial.Controller.create(
            KnownCanvases.createPaymentVerifyAccountCanvas(
                screenName,
                email,
                InputIdentifier.Canvas.Identifier.STRIPE_EMAIL_VERIFICATION.trackingValue,
            )
        )
        navigationBus.send(Bus.Navigation.Event.GoTo(controller))
    }

    fun navigateToStripeOnboarding() {
        DeepLink("i2g://internal/card_payments_onboarding").executeAction()
    }
}
