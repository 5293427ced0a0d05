/*
 * Records analytics events for the debit card screen, plus some bank-linking events, through three
 * tracking presenters. Each presenter gets its trackable object in the init block before any event
 * is sent. Most events go through the main presenter. The bank-link exit event goes through a
 * presenter tied to the settings screen, and the link-bank-card dismissal goes through its own
 * presenter. Some events attach extra data: the statement period, the exit reason, or account and
 * user ids read from the account captured at construction.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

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

/**
 * Tracks actions on the debit card screen.
 */
class DebitCardTracker {

    /**
     * Read once when the tracker is built, so this instance keeps reporting that account's ids
     * even if the session's current account changes later.
     */
    val currentAccount: Account = Session.currentAccount

    private val tracker: TrackingPresenter<TrackingObject.GetgoMoney> by lazy {
        SimpleTrackingPresenter<TrackingObject.GetgoMoney>(ScreenName.GETGO_MONEY_DEBIT_CARD)
    }

    /**
     * Uses the settings screen name rather than the debit card screen, so exit events are reported
     * under that screen.
     */
    private val bankLinkingExit: TrackingPresenter<TrackingObject.I2gMoneyExternalBankLinking> by lazy {
        SimpleTrackingPresenter<TrackingObject.I2gMoneyExternalBankLinking>(ScreenName.GETGO_MONEY_SETTINGS)
    }

    private val linkBankCard: TrackingPresenter<TrackingObject.LinkBankCard> by lazy {
        SimpleTrackingPresenter<TrackingObject.LinkBankCard>(ScreenName.GETGO_MONEY_DEBIT_CARD)
    }

    /**
     * Each presenter must have its trackable before it tracks anything, and because this block
     * touches every lazy delegate, all three presenters are created at construction rather than on
     * first use.
     */
    init {
        tracker.provideTrackable(TrackingObject.GetgoMoney())
        bankLinkingExit.provideTrackable(TrackingObject.I2gMoneyExternalBankLinking())
        linkBankCard.provideTrackable(TrackingObject.LinkBankCard(InputIdentifier.LinkBankCard.LINK_BANK_CARD))
    }

    fun statementTapped(statementPeriod: String) {
        // The period string is stored unchanged under the statement-period extra-data key.
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.GETGO_MONEY_VIEW_STATEMENT), data = {
            this[InputIdentifier.ExtraData.GETGO_MONEY_STATEMENT_PERIOD.trackingValue] = statementPeriod
        })
    }

    fun manualTransferTapped() {
        // Sends the account id and user id of the captured account along with the tap.
        tracker.trackAction(
            TrackingAction.ButtonTapped(InputIdentifier.Button.MANUAL_TRANSFER_TRANSFER_BUTTON),
            data = {
                this[InputIdentifier.Button.MANUAL_TRANSFER_ACCOUNT_ID.trackingValue] = currentAccount.accountId
                this[InputIdentifier.Button.MANUAL_TRANSFER_USER_ID.trackingValue] = currentAccount.userId
            }
        )
    }

    fun phoneNumberToActivateDebitCardTapped() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.ACTIVATE_DEBIT_CARD))
    }

    fun learnMoreTapped() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.GG_MONEY_BANNER_LEARN_MORE))
    }

    fun limitsTapped() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DEBIT_CARD_MONEY_TRANSACTION_LIMITS))
    }

    /**
     * Each copied field maps to its own button identifier, so account-number and routing-number
     * copies are counted separately.
     */
    fun bankDetailsCopyTapped(bankDetailsCopyTrack: DebitCardContract.BankDetailsCopy) {
        when (bankDetailsCopyTrack) {
            DebitCardContract.BankDetailsCopy.ACCOUNT_NUMBER -> {
                tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.GETGO_MONEY_COPY_ACCOUNT_DETAILS))
            }
            DebitCardContract.BankDetailsCopy.ROUTING_NUMBER -> {
                tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.GETGO_MONEY_COPY_ROUTING_DETAILS))
            }
        }
    }

    fun autoTransferTapped(isEnabled: Boolean) {
        // The event carries the toggle's new state, so enabling and disabling can be told apart.
        tracker.trackAction(TrackingAction.ToggleTapped(InputIdentifier.Toggle.ACCEPT_AUTO_TRANSFER, isEnabled))
    }

    fun plaidBankLinked() {
        tracker.trackAction(TrackingAction.PlaidBankLinked())
    }

    fun microDepositAuthorised() {
        tracker.trackAction(TrackingAction.PlaidMicroDepositAuthed())
    }

    fun bankLinkingExited(exitReason: String) {
        // The exit reason is passed through as given, along with the captured account's ids under
        // the banking keys.
        bankLinkingExit.trackAction(TrackingAction.PlaidBankLinkExited(), data = {
            this[InputIdentifier.ExtraData.I2G_MONEY_PLAID_EXIT.trackingValue] = exitReason
            this[InputIdentifier.Button.BANKING_ACCOUNT_ID.trackingValue] = currentAccount.accountId
            this[InputIdentifier.Button.BANKING_USER_ID.trackingValue] = currentAccount.userId
        })
    }

    /**
     * GIVE_FEEDBACK and the else branch send the same DEBIT_CARD_HELP identifier, so any support
     * type other than REPORT_STOLEN_LOST and FAQ is reported as a help tap.
     */
    fun supportTapped(supportType: DebitCardContract.DebitCardItem.SupportType) {
        when (supportType) {
            DebitCardContract.DebitCardItem.SupportType.GIVE_FEEDBACK -> {
                tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DEBIT_CARD_HELP))
            }
            DebitCardContract.DebitCardItem.SupportType.REPORT_STOLEN_LOST -> {
                tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DEBIT_CARD_REPORT_STOLEN_LOST))
            }
            DebitCardContract.DebitCardItem.SupportType.FAQ -> {
                tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DEBIT_CARD_FAQ))
            }
            else -> {
                tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DEBIT_CARD_HELP))
            }

        }
    }

    fun linkBankCardDismissedTapped() {
        // Sent through the link-bank-card presenter, unlike the link-bank tap below, which goes
        // through the main presenter.
        linkBankCard.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS))
    }

    fun linkBankCardLinkBankTapped() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.LINK_BANK_ACCOUNT))
    }

}
