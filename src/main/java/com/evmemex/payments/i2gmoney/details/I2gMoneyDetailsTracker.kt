/*
 * Records analytics events for the money details screen, covering button taps, toggle changes, and
 * bank linking, unlinking and micro-deposit events. Two lazily built presenters share one screen
 * name: `tracker` reports nearly every event, while `bankLinkingExit` reports only bank-linking
 * exits. The `init` block hands each presenter its trackable object, so building this class forces
 * both lazy presenters at once. Some events attach extra key/value data through the builder lambda
 * given to `trackAction`.
 */
package com.evmemex.payments.i2gmoney.details

import android.accounts.Account
import com.evmemex.Session
import com.evmemex.auth.accountId
import com.evmemex.auth.userId
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class I2gMoneyDetailsTracker {

    internal val tracker: TrackingPresenter<TrackingObject.GetgoMoney> by lazy {
        SimpleTrackingPresenter<TrackingObject.GetgoMoney>(ScreenName.GETGO_MONEY_DETAILS)
    }

    private val bankLinkingExit: TrackingPresenter<TrackingObject.I2gMoneyExternalBankLinking> by lazy {
        SimpleTrackingPresenter<TrackingObject.I2gMoneyExternalBankLinking>(ScreenName.GETGO_MONEY_DETAILS)
    }

    /**
     * Read from `Session` only once, when the tracker is built, so later exit events report this
     * account even if the session's account changes afterwards.
     */
    val currentAccount: Account = Session.currentAccount

    /**
     * Each presenter gets its trackable here, before any method below can report an action through
     * it.
     */
    init {
        tracker.provideTrackable(TrackingObject.GetgoMoney())
        bankLinkingExit.provideTrackable(TrackingObject.I2gMoneyExternalBankLinking())
    }

    fun linkBankAccountTapped() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.LINK_BANK_ACCOUNT))
    }

    /**
     * A null `isRtpEligible` leaves the key out entirely; true or false is attached as a boolean,
     * and the key here is a literal string.
     */
    fun unlinkBankAccountTapped(isRtpEligible: Boolean?) {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.GETGO_MONEY_UNLINK)) {
            isRtpEligible?.let { put("is_rtp_eligible", it) }
        }
    }

    fun bankAccountLinked() {
        tracker.trackAction(TrackingAction.PlaidBankLinked())
    }

    /**
     * Same optional field as the unlink tap, but the key comes from
     * `IS_RTP_ELIGIBLE.trackingValue`.
     */
    fun bankAccountUnlinked(isRtpEligible: Boolean?) {
        tracker.trackAction(TrackingAction.PlaidBankUnlinked()) {
            isRtpEligible?.let { put(InputIdentifier.ExtraData.IS_RTP_ELIGIBLE.trackingValue, it) }
        }
    }

    /**
     * Goes through `bankLinkingExit` rather than `tracker`, and sends the exit reason along with
     * the account and user ids of the account captured at construction.
     */
    fun bankLinkingExited(exitReason: String) {
        bankLinkingExit.trackAction(TrackingAction.PlaidBankLinkExited()) {
            put(InputIdentifier.ExtraData.I2G_MONEY_PLAID_EXIT.trackingValue, exitReason)
            put(InputIdentifier.Button.BANKING_ACCOUNT_ID.trackingValue, currentAccount.accountId)
            put(InputIdentifier.Button.BANKING_USER_ID.trackingValue, currentAccount.userId)
        }
    }

    fun getgoBankingInfoTapped() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.GETGO_MONEY_INFO_BANK_TRANSFER))
    }

    fun getgoCcpInfoTapped() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.GETGO_MONEY_DETAILS_CCP_INFO))
    }

    fun getgoBankAccountFooterTapped() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.GETGO_MONEY_DETAILS_BANK_ACCOUNT_FOOTER))
    }

    fun getgoCcpFooterTapped() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.GETGO_MONEY_DETAILS_CCP_FOOTER))
    }

    fun getgoCcpChargeACardFooterTapped() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.GETGO_MONEY_DETAILS_CCP_CAC_FOOTER))
    }

    /**
     * The toggle's new state travels with its identifier, so on and off are told apart in one
     * action type.
     */
    fun getgoBankingToggled(isEnabled: Boolean) {
        tracker.trackAction(TrackingAction.ToggleTapped(InputIdentifier.Toggle.GETGO_MONEY_BANKING, isEnabled))
    }

    fun getgoCcpToggled(isEnabled: Boolean) {
        tracker.trackAction(TrackingAction.ToggleTapped(InputIdentifier.Toggle.GETGO_MONEY_CCP, isEnabled))
    }

    fun microDepositAuthorised() {
        tracker.trackAction(TrackingAction.PlaidMicroDepositAuthed())
    }

    fun verifyMicroDepositTapped() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.MONEY_VERIFY_MICRO_DEPOSIT))
    }

    fun instantPayoutLearnMoreTapped() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.AUTO_INSTANT_PAYOUT_LEARN_MORE))
    }

    /**
     * Same pattern as the other toggles: `isEnabled` is the state after the tap.
     */
    fun instantPayoutToggleTapped(isEnabled: Boolean) {
        tracker.trackAction(TrackingAction.ToggleTapped(InputIdentifier.Toggle.AUTO_INSTANT_PAYOUT, isEnabled))
    }

    fun instantPayoutRtpIneligibleBannerTapped() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.RTP_INELIGIBLE_BANK_LEARN_MORE))
    }
}
