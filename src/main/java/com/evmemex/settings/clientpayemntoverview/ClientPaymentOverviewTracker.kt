/*
 * Sends screen-level analytics for the payment overview screen through one presenter whose
 * trackable is fixed at construction. When the constructor flag is true it picks an Onboarding
 * trackable, and otherwise a PaymentsOverview one; both use the same screen name. Every method
 * goes through that presenter, so the flag cannot change afterwards.
 */
package com.evmemex.settings.clientpayemntoverview

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject

class ClientPaymentOverviewTracker(
    fromPaymentsAsDefault: Boolean
) {
    private val tracker: SimpleTrackingPresenter<*> =
        if (fromPaymentsAsDefault) {
            SimpleTrackingPresenter<TrackingObject>(screenName = ScreenName.SETTINGS_PAYMENT_OVERVIEW).also {
                it.provideTrackable(TrackingObject.Onboarding())
            }
        } else {
            SimpleTrackingPresenter<TrackingObject>(screenName = ScreenName.SETTINGS_PAYMENT_OVERVIEW).also {
                it.provideTrackable(TrackingObject.PaymentsOverview())
            }
        }

    fun trackScreenView() {
        tracker.trackScreen()
    }

    fun trackPresented(paymentOptions: List<String>) {
        // The full list of option strings is stored under the payment_options key of the Presented
        // action.
        tracker.trackAction(TrackingAction.Presented { it.put("payment_options", paymentOptions) })
    }

    /**
     * True records a checked event and false an unchecked one, both against the dont-show-again
     * toggle identifier.
     */
    fun trackCheckedChanged(checked: Boolean) {
        tracker.trackAction(
            if (checked) {
                TrackingAction.CheckboxChecked(InputIdentifier.Toggle.DONT_SHOW_AGAIN.trackingValue)
            } else {
                TrackingAction.CheckboxUnchecked(InputIdentifier.Toggle.DONT_SHOW_AGAIN.trackingValue)
            }
        )
    }

    fun trackDismiss() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS))
    }
}
