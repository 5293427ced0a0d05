/*
 * Defines the banking screen's contract: the commands it accepts, the view effects it emits and
 * the immutable state it renders. Commands carry the inputs, such as fetched banking and
 * card-program settings, transaction pages, Plaid link results and button clicks. ViewState holds
 * the fetched banking data, the transaction list and the pagination header. It derives what the
 * screen shows from them: onboarding items until the account is approved, then banking items
 * followed by transactions. It also derives a formatted pending balance and an optional
 * empty-state button.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingTransactionItemData
import com.evmemex.payments.i2gmoney.banking.helpers.showI2gMoneyBankingItemsList
import com.evmemex.payments.i2gmoney.banking.helpers.showOnboardingScreen
import com.evmemex.payments.i2gmoney.banking.helpers.showTransactionList
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.i2gmoney.data.I2gMoneyLinkToken
import com.evmemex.payments.i2gmoney.data.ProhibitedAccountSourceEvent
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.rebar.ui.widgets.payments.i2gmoney.ButtonData
import com.evmemex.tracking.ScreenName
import com.evmemex.utils.logForDatadogDashboard

class I2gMoneyBankingContract {

    /** @suppress */
    sealed class Command : com.evmemex.Command {
        object FetchI2gMoneyBankingData : Command()
        object ObserveI2gMoneyData : Command()
        /**
         * Banking data and card-program settings arrive together in one command, so state can be
         * updated with both at once.
         */
        data class UpdateI2gMoneyData(
            val banking: I2gMoneyBankingData,
            val ccp: I2gCcpSettings
        ) : Command()
        object FetchTransactions : Command()
        object FetchTransactionsNextPage : Command()
        /**
         * Unlike the initial page, a later page carries no pending balance, so that value comes
         * only from the first load.
         */
        data class ShowNextPageTransactions(
            val transactionList: List<I2gMoneyBankingTransactionItemData>,
            val nextPageHeader: String?
        ) : Command()
        data class ShowInitialTransactions(
            val transactionList: List<I2gMoneyBankingTransactionItemData>,
            val nextPageHeader: String?,
            val pendingBalance: Long
        ) : Command()
        object Loading : Command()
        object Success : Command()
        data class NotifyError(val error: Throwable) : Command()
        object LinkBankClicked : Command()
        object VerifyBankClicked : Command()
        /**
         * The Plaid public token and account id come with a flag saying whether the account was
         * linked by micro-deposit.
         */
        data class TriggerPlaidResult(
            val plaidPublicToken: String,
            val plaidAccountId: String,
            val isMicroDeposit: Boolean
        ) : Command()
        data class LinkBankExit(val exitReason: String) : Command()
        data class VerifyPhoneNumberSuccess(val linkToken: I2gMoneyLinkToken) : Command()
        data class OpenPlaidOnboarding(val token: String) : Command()
        data class TriggerLearnMore(val uri: String, val learnMoreClickTrack: LearnMoreClickTrack) : Command()
        data class SaveCustomerPlaidToken(val plaidLinkToken: String, val plaidCustomerToken: String) : Command()
        object EmptyStatePrimaryButtonClicked : Command()
        object ApplyNowClicked : Command()
        object SavePhoneNumberToProceedKyc : Command()
        object TriggerKycForm : Command()
        object TriggerAddPhoneNumberFlow : Command()
        object DebitCardClicked : Command()
        object TriggerOffline : Command()
        data class PaymentProhibitedAccountCheck(val sourceEvent: ProhibitedAccountSourceEvent) : Command()
        object SupportButtonClicked : Command()
        data class DebitCardSupportClicked(val supportNumber: String) : Command()
        object DebitCardEducationalPanelDismissClicked : Command()
        object TriggerActivateDebitCardTooltip : Command()
        object TrackDismissTooltip : Command()
        data class CheckPaymentOptionsAvailability(val phoneNumber: String?) : Command()
    }

    /**
     * Sent with TriggerLearnMore to record which screen element opened the learn-more link.
     */
    enum class LearnMoreClickTrack {
        PENDING_INFO, DAILY_LIMIT_HIT, EDUCATIONAL_CARD, CANVAS_HOW_IT_WORKS
    }

    /** @suppress */
    data class OnboardingScreenCellData(
        val image: Int? = null,
        val title: CharSequence? = null,
        val description: CharSequence? = null,
        val primaryButton: CharSequence? = null,
        val secondaryButton: CharSequence? = null,
        val disclaimer: CharSequence? = null
    )

    /** @suppress */
    sealed class ViewEffect : com.evmemex.ViewEffect {
        data class ShowPlaidOnboarding(val token: String) : ViewEffect()
        data class NavigateToLearnMore(val uriString: String) : ViewEffect()
        data class ErrorSnackbar(val error: Throwable) : ViewEffect()
        data class NavigateToVerifyPhoneNumber(val phoneNumber: String, val verificationToken: String) : ViewEffect()
        object PlayCelebration : ViewEffect()
        object OfflineSnackbar : ViewEffect()
        object NavigateToAddPhoneNumber : ViewEffect()
        data class NavigateToKycForm(val screenName: ScreenName) : ViewEffect()
        object NavigateToDebitCardSummary : ViewEffect()
        data class NavigateToAdaChat(val metaFields: Map<String, String>) : ViewEffect()
        object NavigateToZendesk : ViewEffect()
        object ShowProhibitedAccountDialog : ViewEffect()
        object NavigateToVerifyMicroDeposit : ViewEffect()
        data class ExecuteDebitCardSupport(val phoneNumber: String) : ViewEffect()
        object ShowActivateDebitCardTooltip : ViewEffect()
        data class NavigateToBankingOnboardingOverview(val isValidUsPhoneNumber: Boolean): ViewEffect()
    }

    /** @suppress */
    data class ViewState(
        val banking: I2gMoneyBankingData? = null,
        val ccp: I2gCcpSettings? = null,
        val transactionList: List<I2gMoneyBankingTransactionItemData>? = null,
        val pendingBalance: Long = 0L,
        val isLoading: Boolean = false,
        val isTransactionLimitHit: Boolean = false,
        val plaidLinkToken: String = "",
        val plaidCustomerToken: String = "",
        val nextPageHeader: String? = null
    ) : com.evmemex.ViewState {
        /**
         * True once banking data has been set; until then listItems returns an empty list and
         * buttonData returns null.
         */
        fun readyToRender() = banking != null

        /**
         * If banking is null, run yields null and orEmpty turns it into an empty list. Inside run,
         * isApproved and the helper calls work on the banking data as receiver.
         */
        fun listItems(): List<I2gMoneyBankingItem> = banking?.run {
            // An unapproved account shows only the onboarding items; transactions are ignored even
            // if loaded.
            if (!isApproved()) {
                logForDatadogDashboard("I2g Banking Screen State: Onboarding")
                showOnboardingScreen()
            } else {
                logForDatadogDashboard("I2g Banking Screen State: Banking items + transactions: ${transactionList?.size}")
                // The flag is true only for a non-null, non-empty list of at most five items: 3
                // transactions give true, while 6, an empty list or null give false. The == true
                // comparison turns a null list into false.
                showI2gMoneyBankingItemsList(this, transactionList?.run { isNotEmpty() && size <= 5 } == true) +
                        showTransactionList(transactionList)
            }
        }.orEmpty()

        /**
         * Returns null when the list is null or empty, or when pendingBalance is 0. With 2
         * transactions and pendingBalance 1500, the amount is formatted with the first
         * transaction's currency.
         */
        val pendingBalanceAmount: String? get() = transactionList?.run {
            if (isNotEmpty() && pendingBalance != 0L)
                pendingBalance.displayTextAsMoney(first().currency)
            else
                null
        }
        /**
         * Non-null only for loaded but unapproved banking data, where the button takes the
         * empty-state primary title; approved accounts get no button.
         */
        val buttonData: ButtonData?
            get() {
                // No banking data yet means there is no button to show.
                val bankingData = banking ?: return null
                return if (!bankingData.isApproved())
                     ButtonData(bankingData.getEmptyStatePrimaryButtonTitle())
                else
                    null
            }
    }
}
