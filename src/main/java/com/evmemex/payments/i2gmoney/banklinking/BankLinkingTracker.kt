/*
 * Sends analytics events for the bank-linking info screen through two presenters on the same
 * screen name. The main presenter carries a GetgoMoney trackable and handles the screen view,
 * button taps and bank-link results; the second carries the RTP-ineligible-bank dialog trackable.
 * Both get their trackables in init, before any tracking call. screenViewed stores the entry point
 * in mappingData, and the mapping lambda given to the main presenter copies that map into whatever
 * map it receives. Other events pass their extra data with each call.
 */
package com.evmemex.payments.i2gmoney.banklinking

import com.evmemex.payments.i2gmoney.banklinking.data.BankLinkingTriggerReason
import com.evmemex.tracking.InputIdentifier.Button
import com.evmemex.tracking.InputIdentifier.Dialog.Identifier
import com.evmemex.tracking.InputIdentifier.ExtraData
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class BankLinkingTracker {

    /**
     * Lives as long as the tracker and is never cleared; each screenViewed overwrites the one
     * entry-point key, so only the latest reason remains.
     */
    private val mappingData = mutableMapOf<String, Any>()
    /**
     * Reads mappingData when invoked, not at construction, so it copies whatever reason
     * screenViewed stored last.
     */
    private val screenEventMapping: (mappingData: MutableMap<String, Any>) -> Unit = { either ->
        either.putAll(mappingData)
    }
    /**
     * Lazy, yet init uses it, so it is built during construction; screenEventMapping is declared
     * above and is already set here.
     */
    private val tracker: TrackingPresenter<TrackingObject.GetgoMoney> by lazy {
        SimpleTrackingPresenter(
            ScreenName.CARD_PAYMENT_BANK_LINKING_INFO,
            true,
            screenEventMapping,
        )
    }
    private val dialogTracker: TrackingPresenter<TrackingObject.Dialog> =
        SimpleTrackingPresenter(ScreenName.CARD_PAYMENT_BANK_LINKING_INFO)

    init {
        tracker.provideTrackable(
            TrackingObject.GetgoMoney(),
        )
        dialogTracker.provideTrackable(
            TrackingObject.Dialog(Identifier.RTP_INELIGIBLE_BANK),
        )
    }

    /**
     * The reason is stored before trackScreen so the mapping lambda can copy the current value.
     */
    fun screenViewed(triggerReason: BankLinkingTriggerReason) {
        mappingData.put(
            ExtraData.BANK_LINKING_CANVAS_ENTRY_POINT.trackingValue,
            triggerReason.trackingValue,
        )
        tracker.trackScreen()
    }

    /**
     * Passes the reason only with this action, leaving mappingData unchanged.
     */
    fun screenPresented(triggerReason: BankLinkingTriggerReason) {
        tracker.trackAction(
            action = TrackingAction.Presented(),
            data = {
                put(
                    ExtraData.BANK_LINKING_CANVAS_ENTRY_POINT.trackingValue,
                    triggerReason.trackingValue,
                )
            },
        )
    }

    fun closeTapped() {
        tracker.trackAction(
            action = TrackingAction.ButtonTapped(Button.DISMISS),
        )
    }

    fun learnMoreTapped() {
        tracker.trackAction(
            action = TrackingAction.ButtonTapped(Button.BANK_LINKING_CANVAS_LEARN_MORE),
        )
    }

    fun linkNowTapped() {
        tracker.trackAction(
            action = TrackingAction.ButtonTapped(Button.BANK_LINKING_CANVAS_LINK_NOW),
        )
    }

    fun bankAccountLinked(isRtpEligible: Boolean) {
        tracker.trackAction(
            action = TrackingAction.PlaidBankLinked(),
            data = {
                put(
                    ExtraData.IS_RTP_ELIGIBLE.trackingValue,
                    isRtpEligible,
                )
            },
        )
    }

    fun microDepositInitiated() {
        tracker.trackAction(
            action = TrackingAction.PlaidMicroDepositAuthed(),
        )
    }

    fun bankLinkingExited(exitReason: String) {
        tracker.trackAction(
            action = TrackingAction.PlaidBankLinkExited(),
            data = {
                put(
                    ExtraData.I2G_MONEY_PLAID_EXIT.trackingValue,
                    exitReason,
                )
            },
        )
    }

    /**
     * Goes through the dialog presenter, so the event is tied to the RTP_INELIGIBLE_BANK dialog
     * trackable.
     */
    fun rtpIneligibleDialogPresented() {
        dialogTracker.trackAction(
            action = TrackingAction.Presented(),
        )
    }
}
