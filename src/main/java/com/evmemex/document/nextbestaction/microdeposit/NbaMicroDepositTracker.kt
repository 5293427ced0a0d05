/*
 * Records analytics events for the micro-deposit verification prompt: screen views, button taps
 * and the outcome of the Plaid linking it starts. Each public method sends one action to the same
 * presenter, and construction registers a GetgoMoney trackable before any of them can run.
 */
package com.evmemex.document.nextbestaction.microdeposit

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

/**
 * Tracking for the NBA Canvas Micro-Deposit Verification component. All events go
 * through a single [SimpleTrackingPresenter] for the micro-deposit reminder screen.
 *
 * @see com.evmemex.document.nextbestaction.banklinking.NbaBankLinkingTracker
 */
class NbaMicroDepositTracker {

    /**
     * Kotlin's lazy is synchronized by default; because init reads it, the presenter is in
     * practice built when the tracker is constructed.
     */
    private val trackerDelegate = lazy {
        SimpleTrackingPresenter<TrackingObject.GetgoMoney>(
            ScreenName.VERIFY_MICRO_DEPOSIT_POST_DOC_SEND_REMINDER
        )
    }

    /**
     * Runs during construction, so the trackable is provided before any public method can send an
     * event.
     */
    init {
        getTracker().provideTrackable(TrackingObject.GetgoMoney())
    }

    /**
     * Every event method goes through here, so all events share the one presenter instance.
     */
    private fun getTracker(): TrackingPresenter<TrackingObject.GetgoMoney> {
        return trackerDelegate.value
    }

    fun screenViewed() {
        getTracker().trackScreen()
    }

    // region Canvas

    fun closeTapped() {
        getTracker().trackAction(
            TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS)
        )
    }

    fun verifyNowTapped() {
        getTracker().trackAction(
            TrackingAction.ButtonTapped(InputIdentifier.Button.MICRO_DEPOSIT_NBA_CANVAS_VERIFY_NOW)
        )
    }

    fun notNowTapped() {
        getTracker().trackAction(
            TrackingAction.ButtonTapped(InputIdentifier.Button.MICRO_DEPOSIT_NBA_CANVAS_NOT_NOW)
        )
    }

    fun bankLinkedWithMircoDeposit() {
        getTracker().trackAction(TrackingAction.PlaidBankLinkedAfterMicroDeposit())
    }

    /**
     * The exit reason is attached unchanged as the value under the Plaid exit extra-data key.
     */
    fun bankLinkingExited(exitReason: String) {
        getTracker().trackAction(
            TrackingAction.PlaidBankLinkExited(),
            extraDataMapping = {
                put(
                    InputIdentifier.ExtraData.I2G_MONEY_PLAID_EXIT.trackingValue,
                    exitReason
                )
            }
        )
    }

    // endregion
}
