/*
 * Declares the commands, one-off view effects and immutable view state for the I2g CCP screen.
 * Commands cover transaction paging and its results, settings observe/sync/update, click handling,
 * loading and error display, and availability checks. View effects are single navigation or UI
 * actions such as opening links, snackbars, dialogs and chats. The ViewState holds the loaded
 * settings, the paging cursor and the transaction list, and recomputes the canvas, banner, limits
 * access and date groups from them on every call.
 */
package com.evmemex.payments.i2gmoney.ccp

import com.evmemex.calendarInstance
import com.evmemex.payments.i2gmoney.banking.data.BankingSettings
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpBanner
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpTransaction
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpTransactionSummary
import com.evmemex.payments.i2gmoney.data.ProhibitedAccountSourceEvent
import com.evmemex.payments.stripe.common.data.StripeSettings
import com.evmemex.payments.transactioninfo.data.TransactionPartialInfo
import com.evmemex.toTimeZoneLess
import com.evmemex.tracking.ScreenName
import com.evmemex.utils.logForDatadogDashboard

import java.util.Date

interface I2gCcpContract {

    sealed class Command : com.evmemex.Command {
        /**
         * Nested objects here only group related commands, so each one reads as
         * CardPaymentsTransaction.NextFetch or CardPaymentsTransaction.Update.
         */
        object CardPaymentsTransaction {
            object NextFetch : Command()

            object TryInitialFetch : Command()

            /**
             * Carries one fetched result, meaning the cursor for the following page, the summary
             * and that page's transactions.
             */
            data class Update(
                val nextPage: String?,
                val summary: I2gCcpTransactionSummary,
                val transactions: List<I2gCcpTransaction>,
            ) : Command()
        }

        object I2gMoneySettingsData {
            object Observe : Command()

            object Sync : Command()

            /**
             * Delivers all three settings objects together, so the state can receive them in one
             * update.
             */
            data class Update(
                val ccpSettings: I2gCcpSettings,
                val bankingSettings: BankingSettings,
                val stripeSettings: StripeSettings,
            ) : Command()
        }

        object TryShowFirstTimeBankLinkingPopup : Command()

        object HandleLimitsClick : Command()
        object HandleBannerLinkBankActionClick : Command()
        object HandleBannerVerifyBankActionClick : Command()
        data class HandleTransactionClick(val transaction: I2gCcpTransaction) : Command()

        object HandlePendingInfoButtonClick : Command()
        data class HandleOnboardingButtonClick(val scrollPercentage: Int) : Command()
        object HandleTransactionFeesInfoClick : Command()
        object HandleStripeMigrationInfoClick : Command()
        object HandlePayoutInfoClick : Command()
        object AddPhoneNumber : Command()
        object SavePhoneNumberToProceedKycApplication : Command()
        object ShowKycApplication : Command()

        object HideLoading : Command()
        object ShowLoading : Command()
        object ShowOffline : Command()
        data class ShowError(val error: Throwable) : Command()
        /**
         * The scroll percentage is optional and defaults to null, since only onboarding-triggered
         * checks have a scroll position to pass on.
         */
        data class ProhibitedAccountCheck(
            val sourceEvent: ProhibitedAccountSourceEvent,
            val onboardingScrollPercentage: Int? = null
        ) : Command()

        object SupportButtonClicked : Command()
        object GetAdyenAppleGooglePayAvailable : Command()
        data class UpdateAdyenAppleGooglePayAvailableState(val isAdyenAppleGooglePayAvailable: Boolean) : Command()
        object CheckForceCcpState : Command()
    }

    sealed class ViewEffect : com.evmemex.ViewEffect {

        data class OpenKycApplication(val previousScreenName: ScreenName) : ViewEffect()
        object OpenAddPhoneNumber : ViewEffect()

        object PlayCelebration : ViewEffect()

        data class OpenDeepLink(val link: String) : ViewEffect()

        data class OpenTransactionInfo(val transactionId: String, val partialInfo: TransactionPartialInfo?) : ViewEffect()

        data class ErrorSnackbar(val error: Throwable) : ViewEffect()

        object ErrorOffline : ViewEffect()

        data class NavigateToAdaChat(val metaFields: Map<String, String>) : ViewEffect()
        object NavigateToZendesk : ViewEffect()

        object ShowProhibitedAccountDialog : ViewEffect()
        object NavigateToLimits : ViewEffect()
        data class NavigateToBankLinking(val isFirstTimePopUp: Boolean) : ViewEffect()
        object NavigateToVerifyMicroDeposit : ViewEffect()

        object NavigateToDetails: ViewEffect()
    }

    /**
     * The summary and the Stripe and banking settings are private and are read only through the
     * derived methods below; every field defaults to empty or null except the two flags.
     */
    data class ViewState(

        val ccpSettings: I2gCcpSettings? = null,
        private val stripeSettings: StripeSettings? = null,
        private val bankingSettings: BankingSettings? = null,

        val nextPage: String? = null,
        private val summary: I2gCcpTransactionSummary? = null,
        val transactions: List<I2gCcpTransaction>? = null,
        val isAdyenAppleGooglePayAvailable: Boolean = true,
        val isLoading: Boolean = false

    ) : com.evmemex.ViewState {

        sealed class CanvasVariant {
            data class Onboarding(val isUnderOnboarding: Boolean, val isStripeMigration: Boolean) : CanvasVariant()
            data class Transactions(val isEmpty: Boolean) : CanvasVariant()
            object None : CanvasVariant()
        }

        /**
         * Onboarding takes priority over the list. Otherwise a null list gives None and an empty
         * list gives Transactions(isEmpty = true), so "not loaded" and "no transactions" produce
         * different canvases. The chosen variant is logged on every call.
         */
        fun getCanvasVariant(): CanvasVariant =
            if (isOnboardingRequired()) {
                CanvasVariant.Onboarding(isUnderOnboarding(), isStripeMigrationEligible())
            } else {
                transactions?.let {
                    CanvasVariant.Transactions(it.isEmpty())
                } ?: CanvasVariant.None
            }.also { canvasVariant -> logForDatadogDashboard("I2g CCP Screen State: $canvasVariant") }

        /**
         * A missing ccpSettings or status counts as not required, so the state falls through to
         * the transaction branches.
         */
        private fun isOnboardingRequired(): Boolean = ccpSettings?.applicationStatus?.isOnboardingRequired() ?: false
        private fun isUnderOnboarding(): Boolean = ccpSettings?.applicationStatus?.isUnderOnboarding() ?: false
        private fun isStripeMigrationEligible(): Boolean = stripeSettings?.isStripeMigrationEligible() ?: false

        /**
         * The checks run in order and the first match wins. A prohibited account shows its banner
         * even when onboarding is required or the bank is unlinked, required onboarding hides
         * every other banner, and an unlinked bank beats a pending micro deposit. With no settings
         * loaded there is no banner.
         */
        fun getBanner(): I2gCcpBanner? =
            ccpSettings?.let {
                when {
                    ccpSettings.isAccountProhibited -> I2gCcpBanner.ProhibitedAccount
                    ccpSettings.applicationStatus.isOnboardingRequired() -> null
                    // The on-hold balance comes from the summary's available amount and is null if
                    // no summary has arrived yet.
                    ccpSettings.bankAccountLinkStatus.isUnlinked() -> I2gCcpBanner.UnlinkedBank(
                        onHoldBalance = summary?.available?.amount
                    )
                    ccpSettings.bankAccountLinkStatus.isPendingMicroDeposit() -> I2gCcpBanner.PendingMicroDeposit
                    else -> null
                }
            }

        /**
         * Both settings must be loaded. For example, an approved application with banking already
         * set up returns false, and an approved application without banking set up returns true.
         */
        fun isLimitsAccessible(): Boolean = ccpSettings != null && bankingSettings != null &&
            ccpSettings.applicationStatus.isApproved() && !bankingSettings.isBankingSetup()

        fun getGroupedTransactions(): Map<Date, List<I2gCcpTransaction>> =
            transactions?.let { ViewState.getGroupedTransactions(it) } ?: emptyMap()

        companion object {

            // Runs the same ordered checks as the instance getBanner, but takes the settings and
            // summary as arguments rather than reading them from a state.
            fun getBanner(
                ccpSettings: I2gCcpSettings,
                summary: I2gCcpTransactionSummary?
            ): I2gCcpBanner? =
                when {
                    ccpSettings.isAccountProhibited -> I2gCcpBanner.ProhibitedAccount
                    ccpSettings.applicationStatus.isOnboardingRequired() -> null
                    ccpSettings.bankAccountLinkStatus.isUnlinked() -> I2gCcpBanner.UnlinkedBank(
                        onHoldBalance = summary?.available?.amount
                    )
                    ccpSettings.bankAccountLinkStatus.isPendingMicroDeposit() -> I2gCcpBanner.PendingMicroDeposit
                    else -> null
                }

            // Transactions share a group only when their converted Date keys are equal. groupBy
            // orders the keys by their first appearance and keeps the list order inside each
            // group, so a list already sorted by date yields groups in that same order.
            fun getGroupedTransactions(transactions: List<I2gCcpTransaction>): Map<Date, List<I2gCcpTransaction>> =
                transactions.groupBy { transaction ->
                    transaction.createdDate.calendarInstance.toTimeZoneLess().time
                }
        }
    }
}
