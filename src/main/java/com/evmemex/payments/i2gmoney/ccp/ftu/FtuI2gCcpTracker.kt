/*
 * Sends analytics events for the onboarding flow through one tracking presenter chosen at
 * construction. The destination route picks the trackable type. Every public method then forwards
 * one fixed or caller-supplied action to that same presenter, under the given screen name.
 */
package com.evmemex.payments.i2gmoney.ccp.ftu

import com.evmemex.compose.navigation.foundations.Route
import com.evmemex.ftu.pages.OnboardingRoutes
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject

class FtuI2gCcpTracker(
    destinationRoute: Route,
    screenName: ScreenName,
) {
    /**
     * Star-projected because the init block stores presenters of two different trackable types.
     */
    private val tracker: SimpleTrackingPresenter<*>

    init {
        // For example, a route equal to getStartedInvoicing's destination tags events as
        // GetStartedWithInvoicing. Any other route tags them as Onboarding. Both carry the I2G
        // payment method.
        if (destinationRoute == OnboardingRoutes.getStartedInvoicing.destination) {
            tracker =
                SimpleTrackingPresenter<TrackingObject.GetStartedWithInvoicing>(screenName).apply {
                    provideTrackable(TrackingObject.GetStartedWithInvoicing(InputIdentifier.OnlinePaymentMethod.I2G))
                }
        } else {
            tracker =
                SimpleTrackingPresenter<TrackingObject.Onboarding>(screenName).apply {
                    provideTrackable(TrackingObject.Onboarding(InputIdentifier.OnlinePaymentMethod.I2G))
                }
        }
    }

    fun trackScreenView() {
        tracker.trackScreen()
    }

    fun trackNext() {
        tracker.trackAction(
            action = TrackingAction.ButtonTapped(InputIdentifier.Button.NEXT),
        )
    }

    /**
     * Logs a Presented action, separate from the screen view recorded by trackScreenView.
     */
    fun trackPresented() {
        tracker.trackAction(
            action = TrackingAction.Presented(),
        )
    }

    fun trackHowItWorksClicked() {
        tracker.trackAction(
            action = TrackingAction.ButtonTapped(InputIdentifier.Button.CCP_CANVAS_HOW_IT_WORKS),
        )
    }

    /**
     * The caller supplies the button identifier, so one method covers any deeplink button.
     */
    fun trackNavigateToDeeplink(buttonInputIdentifier: InputIdentifier.Button) {
        tracker.trackAction(
            action = TrackingAction.ButtonTapped(buttonInputIdentifier),
        )
    }
}
