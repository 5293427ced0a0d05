/*
 * Wraps one tracking presenter for the first-time Stripe card screen. It picks the tracking object
 * once, at construction, from the route the screen leads to. Each public method forwards a single
 * screen or action event to that presenter.
 */
package com.evmemex.payments.stripe.ftu

import com.evmemex.compose.navigation.foundations.Route
import com.evmemex.ftu.pages.OnboardingRoutes
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject

class FtuAcceptStripeCardTracker(
    destinationRoute: Route,
    screenName: ScreenName,
) {

    /**
     * Only the get-started-invoicing destination gets the invoicing tracking object. Every other
     * route falls back to Onboarding. Both objects tag Stripe as the payment method.
     */
    private val tracker: SimpleTrackingPresenter<*> = if (destinationRoute == OnboardingRoutes.getStartedInvoicing.destination) {
        SimpleTrackingPresenter<TrackingObject.GetStartedWithInvoicing>(screenName).apply {
            provideTrackable(TrackingObject.GetStartedWithInvoicing(InputIdentifier.OnlinePaymentMethod.STRIPE))
        }
    } else {
        SimpleTrackingPresenter<TrackingObject.Onboarding>(screenName).apply {
            provideTrackable(TrackingObject.Onboarding(InputIdentifier.OnlinePaymentMethod.STRIPE))
        }
    }

    fun trackPresented() = tracker.trackAction(TrackingAction.Presented())

    fun trackScreenView() = tracker.trackScreen()

    fun trackContinueClicked() = tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CONTINUE))

    fun trackLearnMoreFeesClicked() = tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.LEARN_MORE_FEES))
}
