/*
 * Sends Plaid Link view events to analytics under the external bank account linking screen. The
 * init block reads the lazy tracker, so the tracker is created and given its trackable as soon as
 * an instance is constructed.
 */
package com.evmemex.payments.i2gmoney

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.plaid.link.Plaid

internal class PlaidTracker {
    private val tracker: TrackingPresenter<TrackingObject.Plaid> by lazy {
        SimpleTrackingPresenter<TrackingObject.Plaid>(ScreenName.EXTERNAL_BANK_ACCOUNT_LINKING)
    }

    init {
        tracker.provideTrackable(TrackingObject.Plaid())
    }

    fun trackPlaidEvents() {
        // The listener is registered on the Plaid SDK object, not on this instance.
        Plaid.setLinkEventListener { event ->
            event.metadata.viewName?.jsonValue?.let {
                tracker.trackAction(
                    TrackingAction.PlaidEventAction()
                ) {
                    this[InputIdentifier.ExtraData.I2G_MONEY_PLAID_VIEW_EVENT.trackingValue] = it
                }
            }
        }
    }
}
