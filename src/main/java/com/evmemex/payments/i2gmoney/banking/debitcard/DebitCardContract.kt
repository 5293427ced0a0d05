/*
 * Declares the commands, state, view effects and list rows for a debit-card banking screen.
 * Commands are the inputs, and each is a subtype of the shared com.evmemex Command type. ViewState
 * holds the loaded banking data, statements, link tokens and partner numbers. ViewEffects are the
 * one-off outputs: navigation, dialogs, snackbars and list renders. ViewState.itemList hands part
 * of the state to DebitCardItemMapper, which turns it into DebitCardItem rows, and
 * ViewEffect.ShowAdapterData or RerenderItems carries those rows out.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import androidx.annotation.StringRes
import com.evmemex.StringInfo
import com.evmemex.jobs.R
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.banking.data.Limit
import com.evmemex.payments.i2gmoney.banking.helpers.DebitCardItemMapper
import com.evmemex.payments.i2gmoney.data.I2gMoneyLinkToken
import com.evmemex.payments.i2gmoney.network.response.I2gBankingBankStatementResponse
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.widget.AdapterItem2
import java.util.Currency

/**
 * Works only as a namespace for the nested types; the interface declares no members of its own.
 */
interface DebitCardContract {
    /**
     * Carried by Command.TrackCopyBankDetails to say which partner-bank number the user copied.
     */
    enum class BankDetailsCopy {
        ACCOUNT_NUMBER,
        ROUTING_NUMBER
    }

    /**
     * Carried by ViewEffect.ShowConfirmationDialog to tell which flow the dialog confirms.
     */
    enum class DialogConfirmationSource {
        BANK_LINKING,
        AUTO_PAYOUT_ENABLEMENT
    }

    /**
     * Stored in ViewState.bankLinkingSource, which defaults to TRANSFER_BUTTON, and carried by
     * TriggerBankLinkingDialog and TriggerVerifyMicroDeposit to record which control started the
     * flow.
     */
    enum class BankLinkingSource {
        TRANSFER_BUTTON,
        AUTO_PAYOUT_TOGGLE,
        BANK_LINK_CARD
    }

    /**
     * Sealed, so a `when` over it can be exhaustive. Effects with no payload are singletons, and
     * effects that need data are data classes compared by value.
     */
    sealed class ViewEffect : com.evmemex.ViewEffect {
        object ShowLoading : ViewEffect()
        object HideLoading : ViewEffect()

        /**
         * Wraps the same AdapterItem2 of DebitCardItem type that Command.UpdateState carries.
         */
        data class ShowAdapterData(val data: AdapterItem2<DebitCardContract.DebitCardItem>) : ViewEffect()
        data class ShowError(val error: Throwable) : ViewEffect()

        data class NavigateToStatementDetails(val statementId: String, val statementPeriod: String) : ViewEffect()
        data class ExecutePhoneNumber(val phoneNumber: String) : ViewEffect()

        /**
         * Pairs with Command.TriggerRerenderItems, which carries a list of the same item type.
         */
        data class RerenderItems(val items: List<DebitCardItem>) : ViewEffect()

        object NavigateBack : ViewEffect()
        object OfflineSnackbar : ViewEffect()

        object ShowSnackbar : ViewEffect()

        object NavigateToVerifyMicroDeposit : ViewEffect()

        /**
         * Carries the same two values as ShowAdaChat, a support type and a string map, but in the
         * opposite order.
         */
        data class NavigateToChatBot(val metaTags: Map<String, String>, val supportType: DebitCardItem.SupportType) : ViewEffect()

        object NavigateToZendesk : ViewEffect()

        object NavigateToFaq : ViewEffect()

        /**
         * Has the same two string fields as ShowUnitOtp.
         */
        data class NavigateToVerifyPhoneNumber(val phoneNumber: String, val verificationToken: String) : ViewEffect()
        data class NavigateToLearnMore(val uriString: String) : ViewEffect()

        object NavigateToLimits : ViewEffect()

        /**
         * totalLimitAmount is a raw Long, and currency is passed next to it so the amount can be
         * formatted.
         */
        data class ShowPayoutLimitDialog(
            val limit: Limit,
            val totalLimitAmount: Long,
            val currency: Currency
        ) : ViewEffect()

        data class ShowConfirmationDialog(
            val source: DialogConfirmationSource
        ) : ViewEffect()
        object ShowProhibitedAccountDialog : ViewEffect()

        object OpenManualTransferController : ViewEffect()
        data class ShowPlaidOnboarding(val token: String) : ViewEffect()

        object ShowZendeskSupport : ViewEffect()
        data class ShowAdaChat(
            val supportType: DebitCardItem.SupportType,
            val metaFields: Map<String, String>
        ) : ViewEffect()
        data class ShowUnitOtp(val phoneNumber: String, val verificationToken: String) : ViewEffect()
        object ShowManualTransferSuccessMessage : ViewEffect()
        object ShowManualTransferErrorMessage : ViewEffect()
        object ShowCantTurnOnAutoTransferMessage : ViewEffect()
    }

    /**
     * Every text is a CharSequence, so it can take either styled text or a StringInfo, which this
     * file passes where a CharSequence is expected.
     */
    data class DialogContent(
        val title: CharSequence,
        val message: CharSequence,
        val negative: CharSequence,
        val positive: CharSequence
    )

    /**
     * Base class for every list row. The constructor parameters after id default to empty strings
     * or REPORT_STOLEN_LOST, so each subclass fills only the fields it uses, and a handler holding
     * the base type can still read them. Ids are fixed as 1, 2 and 3 for the banner, balance and
     * phone rows; every other row takes its id from the hashCode of its title, number or statement
     * id. Two rows built from the same title resource therefore get the same id.
     */
    sealed class DebitCardItem(val viewType: DebitCardViewType, val id: Int,
                           val statementId: String = "", val statementPeriod: String = "",
                           val partnerAccountNumber: CharSequence = "",
                           val partnerRoutingNumber: CharSequence = "",
                           val phoneNumber: String = "",
                           val support: SupportType = SupportType.REPORT_STOLEN_LOST)  {
        /**
         * Each constant holds a distinct integer, 1 through 13, which getByValue maps back to the
         * constant.
         */
        enum class DebitCardViewType(val type: Int) {
            DEBIT_CARD_BANNER(1),
            BALANCE(2),
            PHONE_NUMBER(3),
            SECTION(4),
            FOOTER(5),
            PARTNER_BANK_ACCOUNT_NUMBER(6),
            PARTNER_BANK_ROUTING_NUMBER(7),
            TOGGLE(8),
            SUPPORT_BUTTON(9),
            STATEMENT(10),
            TRANSFER_BUTTON(11),
            SINGLE_LINE_CELL(12),
            LINK_BANK_EDUCATIONAL_CARD(13);
            companion object {
                /**
                 * Scans the constants in order; for example, 10 returns STATEMENT, and 0 or any
                 * other unused value returns null.
                 */
                fun getByValue(value: Int) = values().firstOrNull { it.type == value }
            }
        }
        /**
         * cardNumber is nullable, so the banner can be built before a card number is known.
         */
        data class DebitCardBanner(val cardNumber: CharSequence?):
            DebitCardItem(viewType = DebitCardViewType.DEBIT_CARD_BANNER,
                          id = 1)
        /**
         * pendingBalance is nullable, while availableBalance must always be present.
         */
        data class Balance(val availableBalance: CharSequence,
                           val pendingBalance: CharSequence?):
            DebitCardItem(viewType = DebitCardViewType.BALANCE,
                          id = 2)

        /**
         * Copies number into the base phoneNumber field so it can be read without casting to
         * PhoneNumber.
         */
        data class PhoneNumber(@StringRes val title: Int,
                               @StringRes val description: Int,
                               val number: String): DebitCardItem(viewType = DebitCardViewType.PHONE_NUMBER,
            id  = 3,
            phoneNumber = number)

        /**
         * Int.hashCode() returns the value itself, so the id equals the string resource id.
         */
        data class Section(@StringRes val title: Int):
            DebitCardItem(viewType = DebitCardViewType.SECTION,
                          id = title.hashCode())
        /**
         * The id is the hashCode of the footer text itself, not of a resource id.
         */
        data class Footer(val title: CharSequence):
            DebitCardItem(viewType = DebitCardViewType.FOOTER,
                          id = title.hashCode())
        /**
         * The number is kept both here and in the base partnerAccountNumber field, and the id
         * comes from the number's hashCode.
         */
        data class PartnerBankAccountNumber(@StringRes val accountName: Int,
                                            val accountNumber: CharSequence):
            DebitCardItem(viewType = DebitCardViewType.PARTNER_BANK_ACCOUNT_NUMBER,
                          id = accountNumber.hashCode(),
                          partnerAccountNumber = accountNumber)
        /**
         * Mirrors PartnerBankAccountNumber, putting the number in the base partnerRoutingNumber
         * field instead.
         */
        data class PartnerBankRoutingNumber(@StringRes val accountName: Int,
                                            val routingNumber: CharSequence):
            DebitCardItem(viewType = DebitCardViewType.PARTNER_BANK_ROUTING_NUMBER,
                          id = routingNumber.hashCode(),
                          partnerRoutingNumber = routingNumber)
        /**
         * The id comes from the title resource, so two buttons with the same title share an id.
         */
        data class TransferButton(@StringRes val title: Int,
                                  val disabled: Boolean):
            DebitCardItem(viewType = DebitCardViewType.TRANSFER_BUTTON, id = title.hashCode())
        /**
         * subtitle and errorIcon are nullable, so the toggle can be drawn without either.
         */
        data class Toggle(@StringRes val title: Int,
                          val subtitle: CharSequence?,
                          val isChecked: Boolean,
                          val errorIcon: ImageSource?) :
            DebitCardItem(viewType = DebitCardViewType.TOGGLE, id = title.hashCode())

        /**
         * Copies supportType into the base support field, which for every other row keeps the
         * REPORT_STOLEN_LOST default.
         */
        data class SupportButton(@StringRes val title: Int, val supportType: SupportType):
            DebitCardItem(viewType = DebitCardViewType.SUPPORT_BUTTON,
                          id = title.hashCode(), support = supportType)

        /**
         * Fills statementId and statementPeriod from the statement, the same pair that
         * StatementClicked and NavigateToStatementDetails carry.
         */
        data class Statement(val bankStatement: I2gBankingBankStatementResponse.BankStatement):
            DebitCardItem(viewType = DebitCardViewType.STATEMENT,
                          id = bankStatement.id.hashCode(),
                          statementId = bankStatement.id,
                          statementPeriod = bankStatement.period)

        data class SingleLineCell(@StringRes val title: Int) :
            DebitCardItem(viewType = DebitCardViewType.SINGLE_LINE_CELL, id = title.hashCode())

        /**
         * cta2Title is nullable, so the card can show only one action. CardType is nested in the
         * companion, so it is written as Companion.CardType here.
         */
        data class BankLinkEducationalCard(val image: ImageSource,
                                           val title: CharSequence,
                                           val message: CharSequence,
                                           val cta1Title: CharSequence,
                                           val cta2Title: CharSequence?,
                                           val type: Companion.CardType) :
            DebitCardItem(viewType = DebitCardViewType.LINK_BANK_EDUCATIONAL_CARD,
                id = title.hashCode()) {
            companion object {
                /**
                 * Builds the LINK_BANK variant. The drawable comes from the jobs R class, while
                 * the strings come from the invoice2goplus R class, and the second action is the
                 * dismiss string.
                 */
                fun forBankLinking() = BankLinkEducationalCard(
                    ImageSource.Resource(R.drawable.ic_pictogram_bank_circle),
                    StringInfo(com.evmemex.invoice2goplus.R.string.money_ach_bank_link_edu_card_title),
                    StringInfo(com.evmemex.invoice2goplus.R.string.money_ach_bank_link_edu_card_desc),
                    StringInfo(com.evmemex.invoice2goplus.R.string.money_ach_bank_link_edu_positive_button),
                    StringInfo(com.evmemex.invoice2goplus.R.string.dismiss),
                    CardType.LINK_BANK)

                /**
                 * Only LINK_BANK is built in this file; MICRO_DEPOSIT has no factory here.
                 */
                enum class CardType {
                    LINK_BANK,
                    MICRO_DEPOSIT
                }
            }
        }

        /**
         * Also used by SupportButton, the chat effects and several support commands to tell which
         * support action was chosen.
         */
        enum class SupportType {
            REPORT_STOLEN_LOST,
            GIVE_FEEDBACK,
            FAQ,
            PROHIBITED_PAYMENT_ACCOUNT
        }
    }

    /**
     * Every field has a default, so ViewState() means nothing is loaded yet: data is null, the
     * lists are empty and the tokens and numbers are empty strings.
     */
    data class ViewState(
        val data: I2gMoneyBankingData? = null,
        val bankStatements: List<I2gBankingBankStatementResponse.BankStatement> = listOf(),
        val plaidLinkToken: String = "",
        val plaidCustomerToken: String = "",
        val bankAccountNumber: String = "",
        val bankAccountRoutingNumber: String = "",
        val isManualTransferSuccessful: Boolean = false,
        val bankLinkingSource: BankLinkingSource = BankLinkingSource.TRANSFER_BUTTON,
    ) : com.evmemex.ViewState {
        /**
         * Rebuilds the list on every call with no caching. Only data, bankStatements and the two
         * partner numbers are passed in, so changing tokens, isManualTransferSuccessful or
         * bankLinkingSource does not change the rows.
         */
        fun itemList(): List<DebitCardItem> {
            val bankInfoItems = DebitCardItemMapper.itemList(
                data,
                bankStatements,
                bankAccountNumber,
                bankAccountRoutingNumber,
            )

            return bankInfoItems
        }
    }

    /**
     * The nested name shadows com.evmemex.Command, so the parent type must be written fully
     * qualified here.
     */
    sealed class Command : com.evmemex.Command {
        /**
         * Commands with no payload are singletons, so any two instances of each one compare equal.
         */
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

        /**
         * ShowData and ShowStatements carry the same types as ViewState.data and
         * ViewState.bankStatements.
         */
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
        /**
         * Holds the requested toggle state and whether the user has already confirmed it. Toggle,
         * further below, carries the same pair under other names.
         */
        data class TriggerToggle(
            val shouldToggle: Boolean,
            val isUserConfirmed: Boolean
        ) : Command()

        /**
         * addressMetaTag is a single key and value pair, while the chat effects carry a whole map.
         */
        data class TriggerAdaChat(
            val supportType: DebitCardItem.SupportType,
            val addressMetaTag: Pair<String, String>
        ) : Command()
        data class TrackCopyBankDetails(val bankDetailsCopyTrack: BankDetailsCopy) : Command()

        /**
         * Its two tokens match the plaidLinkToken and plaidCustomerToken fields of ViewState.
         */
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
        /**
         * Its two values match the bankAccountNumber and bankAccountRoutingNumber fields of
         * ViewState, which itemList passes to the mapper.
         */
        data class GetPartnerBankAccountNumber(val accountNumber: String, val routingNumber: String): Command()
        data class TriggerBankLinkingDialog(val bankLinkingSource: BankLinkingSource) : Command()
        data class TriggerVerifyMicroDeposit(val bankLinkingSource: BankLinkingSource) : Command()

        /**
         * A plain class, not a data class, whose public constructor sets items through the
         * protected no-argument one. The private setter means items cannot be changed from outside
         * after construction.
         */
        class TriggerRerenderItems protected constructor(): Command() {
            constructor(items: List<DebitCardItem>): this() { this.items = items }

            lateinit var items: List<DebitCardItem>
                private set

            // Two instances are equal when their item lists are equal, whatever their identity.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TriggerRerenderItems) return false
                return items == other.items
            }

            // Hashes the same list that equals compares, so equal commands also have equal hash
            // codes.
            override fun hashCode(): Int = items.hashCode()

            override fun toString(): String = "TriggerRerenderItems(items=$items)"
        }

        object CheckRequiredBankLinkError : Command()
        object BankLinkCardDismissed : Command()
        object FetchUnitOtp : Command()
        object ManualTransferSuccessMessage : Command()
        object ManualTransferErrorMessage : Command()
        object ToggleErrorMessage : Command()
        object ShowPayoutLimitDialogSuccess : Command()
        data class Toggle(val enable: Boolean, val confirmed: Boolean) : Command()
        /**
         * Carries only the link token, unlike LinkBankAccount, which also needs an account id and
         * a customer token.
         */
        data class InitiateMicroDeposit(val plaidLinkToken: String) : Command()
        data class LinkBankAccount(
            val plaidLinkToken: String,
            val accountId: String,
            val plaidCustomerToken: String
        ) : Command()
        data class GetUserAddressOnInitSupport(val button: DebitCardItem.SupportType) : Command()
        data class InitAdaChat(val button: DebitCardItem.SupportType) : Command()
        data class HandleSupportButtonClick(val supportType: DebitCardItem.SupportType) : Command()
        data class LinkBankAccountExit(val errorMessage: String) : Command()
        /**
         * Carries the whole banking data object instead of reading it from ViewState.
         */
        data class HandleManualTransferClick(val data: I2gMoneyBankingData) : Command()
    }
}
