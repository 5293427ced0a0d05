package com.evmemex.document.nextbestaction.banklinking

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

/**
 * Tracking for the NBA Canvas Bank Linking component and the Plaid bank linking it starts.
 * All events go through one SimpleTrackingPresenter for the bank linking reminder screen.
 */
class NbaBankLinkingTracker {

    /**
     * Built on the first read of value. The init block reads it, so this happens during
     * construction.
     */
    private val trackerDelegate = lazy {
        SimpleTrackingPresenter<TrackingObject.GetgoMoney>(
            ScreenName.BANK_LINKING_POST_DOC_SEND_REMINDER
        )
    }

    /**
     * Kotlin runs initializers and init blocks top to bottom. This block must stay below
     * trackerDelegate or it would read an unset field.
     */
    init {
        getTracker().provideTrackable(TrackingObject.GetgoMoney())
    }

    private fun getTracker(): TrackingPresenter<TrackingObject.GetgoMoney> {
        return trackerDelegate.value
    }

    fun screenViewed() {
        getTracker().trackScreen()
    }

    // region Canvas

    fun closeTapped() {
        // The DISMISS id is shared with the micro-deposit tracker; only the presenter's screen
        // name tells the two apart.
        getTracker().trackAction(
            TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS)
        )
    }

    fun learnMoreTapped() {
        getTracker().trackAction(
            TrackingAction.ButtonTapped(InputIdentifier.Button.BANK_LINKING_NBA_CANVAS_LEARN_MORE)
        )
    }

    fun linkNowTapped() {
        getTracker().trackAction(
            TrackingAction.ButtonTapped(InputIdentifier.Button.BANK_LINKING_NBA_CANVAS_LINK_NOW)
        )
    }

    fun notNowTapped() {
        getTracker().trackAction(
            TrackingAction.ButtonTapped(InputIdentifier.Button.BANK_LINKING_NBA_CANVAS_NOT_NOW)
        )
    }

    // endregion

    // region Plaid

    fun bankAccountLinked() {
        getTracker().trackAction(TrackingAction.PlaidBankLinked())
    }

    fun microDepositInitiated() {
        getTracker().trackAction(TrackingAction.PlaidMicroDepositAuthed())
    }

    /**
     * Records that the Plaid bank linking was exited, with [exitReason] attached as extra data.
     */
    fun bankLinkingExited(exitReason: String) {
        // exitReason is passed as given; no check is made for empty text.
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
