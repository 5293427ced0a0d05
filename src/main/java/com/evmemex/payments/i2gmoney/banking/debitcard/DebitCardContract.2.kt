/*
 * Defines the message types for a debit card screen: UI Event values come in, Command values
 * (wrapped one at a time in Action) go out, and State holds loading flags plus an AdapterItem2 of
 * DebitCardItem rows to draw. DebitCardItem variants each describe one kind of row, such as card,
 * statements, buttons, linked banks and support actions. Apart from derived properties on
 * CardLinkedBanksView and hand-written equality on TriggerRerenderItems, the types carry data
 * only.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.data.I2gMoneyLinkToken
import com.evmemex.payments.i2gmoney.network.response.I2gBankingBankStatementResponse
import com.evmemex.widget.AdapterItem2

/**
 * The outer class has no members of its own and only groups the nested types under one name.
 */
class DebitCardContract {
    sealed class Event {
        object Back : Event()
        object OnRefresh : Event()
        object CardReady : Event()
        object GetAddToAppleWalletImage : Event()

        /**
         * This is a plain class, not a data class, so two instances with the same
         * bankLinkingSource are not equal and its toString is not generated.
         */
        class BankLinkingDialogDismissed(
            val bankLinkingSource: BankLinkingSource
        ) : Event()

        data class GotAddToAppleWalletImage(
            val encryptedWalletData: String?,
            val activationData: String?,
        ) : Event()

        object BankLinked: Event()

        object PrimaryButtonClicked : Event()
        object SecondaryButtonClicked : Event()
        object TriggerGetNewCard: Event()
        /**
         * Unlike Command.FetchStatements, which has no fields, this event carries the paging
         * position and page size.
         */
        data class FetchStatements(
            val pageNumberLoaded: Int,
            val pageSize: Int
        ) : Event()

        object OpenSpendPlatformLogin: Event()
    }

    data class Action(
        val command: Command
    )

    /**
     * The flags sit beside item, so a loading or refreshing change can be shown without rebuilding
     * the row list.
     */
    data class State(
        val isLoading: Boolean,
        val isRefreshing: Boolean,
        val isBankLinkingSuccess: Boolean,
        val showBankLinkingInProgress: Boolean,
        val isLoadingBankOnDebitCardTab: Boolean,
        val item: AdapterItem2<DebitCardItem>
    )

    sealed class DebitCardItem {
        object PrimaryDynamicText : DebitCardItem()
        data class SecondaryDynamicText(
            val textBody: String,
            val subtitle: String,
        ) : DebitCardItem()

        data class DebitCard(
            val productItems: List<I2gCardProductItemData?>,
            val cardAccessData: I2gCardAccessData?,
        ) : DebitCardItem()

        data class Statements(
            val statementList: List<I2gBankingBankStatementResponse.BankStatement>,
            val displayLoadMoreStatements: Boolean,
            val displayStatementsLoader: Boolean,
            val isTrailEndReached: Boolean
        ) : DebitCardItem()

        data class Buttons(
            val primaryButtonData: ButtonOrNone,
            val secondaryButtonData: ButtonOrNone
        ) : DebitCardItem()

        data class CardLinkedBanksView(
            val banks: H8BankListViewModel?
        ) : DebitCardItem() {
            /**
             * A null banks or a null bankListItems counts as zero, so hasBanks is false. For
             * example, two bank items give hasBanks true and hasOneBank false.
             */
            val hasBanks = (banks?.bankListItems?.count() ?: 0) > 0
            val hasOneBank = (banks?.bankListItems?.count() ?: 0) == 1
            /**
             * Only the first bank's state is checked. With no banks the comparison is null against
             * "AccountActive", which gives false.
             */
            val isVerifiedBank = banks?.bankListItems?.firstOrNull()?.state == "AccountActive"
            /**
             * Falls back to an empty string both when there are no banks and when the first bank
             * has a null name. These four body properties are computed once at construction and
             * take no part in the data class's equals, hashCode or copy.
             */
            val bankName = if (hasBanks) banks?.bankListItems?.firstOrNull()?.name ?: "" else ""
        }

        data class PrimarySubTitle(
            val bankDetail: I2gMoneyBankingData?,
            val showBankLinkingOptions: Boolean,
            val loaderVisibility: Boolean,
            val isBankLinking: Boolean
        ) : DebitCardItem()

        data class SecondarySubTitle(val bodyItems: List<I2gFundingSourceBodyItem>) : DebitCardItem()

        /**
         * The two nested types are not DebitCardItem subtypes. They are only scoped under this
         * object.
         */
        object BankLinkingCta : DebitCardItem() {
            data object IsBankLinkingInProgress

            data class IsBankLinked(
                val isPlaidAccountVerified: Boolean,
                val bankAccount: I2gBankAccountDetails,
                val bankUserAccount: I2gFundingSourceUserAccount
            )
        }

        /**
         * Every field is nullable, so code that reads this row must handle each one being absent.
         */
        data class SupportCta(
            val supportEmail: String?,
            val supportPhoneNumber: String?,
            val addChat: Pair<String, String>?,
            val addZendeskChat: Boolean?,
            val userPhoneNumber: Pair<String, Boolean>?
        ) : DebitCardItem()

        object CardCta : DebitCardItem()

        /**
         * Holds further DebitCardItem values, so one item can wrap a whole list of rows.
         */
        data class RerenderItems(
            val items: List<DebitCardItem>
        ) : DebitCardItem()

        /**
         * Shared by the FetchCustomerAddress, SupportButtonClicked and TriggerAdaChat commands to
         * say which support case applies.
         */
        enum class SupportType{
            CARD_ON_ORDER,
            LOST_CARD,
            DECLINED_CARD,
            CARD_REPLACEMENT,
            CHANGE_BANK,
            REPORT_FRAUD
        }

        data class ErrorSubtitle(
            val errorTitle: String,
        ): DebitCardItem()
    }

    /**
     * The nested name shadows com.evmemex.Command, so the parent type must be written fully
     * qualified here.
     */
    sealed class Command : com.evmemex.Command {
        object ObserveData : Command()
        object FetchStatements : Command()
        object FetchBankingData: Command()
        object TriggerLimits : Command()
        object Complete: Command()
        object TriggerZendesk: Command()
        object TriggerBankLinking: Command()
        object TriggerBankLinkingFromCard: Command()
        object TriggerManualTransfer: Command()
        object ProceedWithManualTransfer: Command()
        object BankLinkingComplete: Command()
        object TriggerVerifyMicroDepositComplete: Command()
        object TransferFundSuccess : Command()
        object TriggerBack : Command()
        object TriggerDismissBankLinkCard : Command()

        data class ShowData(val data: I2gMoneyBankingData) : Command()
        data class ShowStatements(val data: List<I2gBankingBankStatementResponse.BankStatement>) : Command()
        data class UpdateState(val data: AdapterItem2<DebitCardItem>) : Command()
        data class PhoneNumberClicked(val phoneNumber: String) : Command()
        data class VerifyPhoneNumberSuccess(
            val linkToken: I2gMoneyLinkToken
        ) : Command()

        data class FetchCustomerAddress(
            val supportType: DebitCardItem.SupportType
        ): Command()
        data class SupportButtonClicked(
            val supportType: DebitCardItem.SupportType
        ) : Command()

        data class TriggerLearnMore(val uri: String) : Command()
        data class StatementClicked(val statementId: String, val statementPeriod: String) : Command()
        data class TriggerToggle(
            val toggleValue: Boolean,
            val isEnablementConfirmed: Boolean
        ) : Command()

        data class TriggerAdaChat(
            val supportType: DebitCardItem.SupportType,
            val addressMetaTag: Pair<String, String>
        ) : Command()
        data class TrackCopyBankDetails(val bankDetailsCopyTrack: BankDetailsCopy) : Command()

        data class SaveCustomerPlaidToken(
            val plaidLinkToken: String,
            val plaidCustomerToken: String
        ) : Command()
        data class TriggerPlaidResult(
            val plaidPublicToken: String,
            val plaidAccountId: String,
            val isMicroDeposit: Boolean
        ) : Command()
        data class LinkBankExit(val exitReason: String): Command()
        data class GetPartnerBankAccountNumber(val accountNumber: String, val routingNumber: String): Command()
        /**
         * Both commands pass on the same BankLinkingSource type that the
         * BankLinkingDialogDismissed event carries.
         */
        data class TriggerBankLinkingDialog(val bankLinkingSource: BankLinkingSource) : Command()
        data class TriggerVerifyMicroDeposit(val bankLinkingSource: BankLinkingSource) : Command()

        /**
         * The protected no-arg constructor leaves items unset, so the public list constructor is
         * the only way in from outside. Reading items before it is set throws
         * UninitializedPropertyAccessException, and the private setter stops callers from
         * replacing the list.
         */
        class TriggerRerenderItems protected constructor(): Command() {
            constructor(items: List<DebitCardItem>): this() { this.items = items }

            lateinit var items: List<DebitCardItem>
                private set

            // Equality depends only on the items list. Two commands built from equal lists compare
            // equal, as a data class would.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TriggerRerenderItems) return false
                return items == other.items
            }

            // Uses the same list as equals, so equal commands always share a hash code.
            override fun hashCode(): Int = items.hashCode()

            // Matches the format a data class would produce, so log output reads like the other
            // commands.
            override fun toString(): String = "TriggerRerenderItems(items=$items)"
        }
    }
}
