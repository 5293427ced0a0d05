/*
 * Sends a tracking event when the card-payment application is presented, tagged with its source
 * URL.
 */
package com.evmemex.payments.i2gmoney.ccp.onboarding

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class I2gCcpOnboardingTracker {
    private val applicationTracker: TrackingPresenter<TrackingObject.GetgoMoneyApplication> by lazy {
        SimpleTrackingPresenter(
            screenName = ScreenName.GETGO_MONEY_APPLICATION
        )
    }

    /**
     * Reading applicationTracker here forces the lazy value at construction, so the trackable is
     * set before any action is tracked.
     */
    init {
        applicationTracker.provideTrackable(TrackingObject.GetgoMoneyApplication())
    }

    fun onApplicationPresented(url: String) = applicationTracker.trackAction(
        action = TrackingAction.Presented()
    ) {
        put(InputIdentifier.ExtraData.GETGO_MONEY_SOURCE_URL.trackingValue, url)
        // Every event from this class is tagged with the fixed product "card_payment".
        put(InputIdentifier.ExtraData.GETGO_MONEY_PAYMENT_PRODUCT.trackingValue, "card_payment")
    }

    companion object
}
