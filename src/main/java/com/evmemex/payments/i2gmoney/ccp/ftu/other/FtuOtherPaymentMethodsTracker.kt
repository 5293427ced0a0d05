/*
 * Sends analytics for the other-payment-methods onboarding screen. The constructor picks which
 * trackable object to attach based on the destination route. Every tracking call then goes through
 * that one presenter under the same screen name.
 */
package com.evmemex.payments.i2gmoney.ccp.ftu.other

import com.evmemex.compose.navigation.foundations.Route
import com.evmemex.ftu.pages.OnboardingRoutes
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject

class FtuOtherPaymentMethodsTracker(
    destinationRoute: Route,
    private val mainOnlinePaymentMethod: InputIdentifier.OnlinePaymentMethod?,
) {

    private val screenName = ScreenName.FTU_ONBOARDING_OTHER_PAYMENT_METHODS
    /**
     * Going to the get-started-invoicing destination attaches the invoicing trackable, and any
     * other route attaches the general onboarding one. Both carry the main online payment method,
     * which may be null.
     */
    private val tracker = if (destinationRoute == OnboardingRoutes.getStartedInvoicing.destination) {
        SimpleTrackingPresenter<TrackingObject>(screenName).apply {
            provideTrackable(TrackingObject.GetStartedWithInvoicing(mainOnlinePaymentMethod))
        }
    } else {
        SimpleTrackingPresenter<TrackingObject>(screenName).apply {
            provideTrackable(TrackingObject.Onboarding(onlinePaymentMethod = mainOnlinePaymentMethod))
        }
    }

    fun trackScreenView() {
        tracker.trackScreen()
    }

    fun trackPresented() {
        tracker.trackAction(action = TrackingAction.Presented())
    }

    fun trackContinue(selectedOnlinePaymentMethod: InputIdentifier.OnlinePaymentMethod) {
        tracker.trackAction(action = TrackingAction.ButtonTapped(InputIdentifier.Button.CONTINUE)) {
            // Adds the chosen method's tracking value under selected_options to the continue-tap
            // event, alongside the main method already held by the trackable.
            put("selected_options", selectedOnlinePaymentMethod.trackingValue)
        }
    }

    fun trackLearnMore() {
        tracker.trackAction(action = TrackingAction.ButtonTapped(InputIdentifier.Button.LEARN_MORE))
    }
}
