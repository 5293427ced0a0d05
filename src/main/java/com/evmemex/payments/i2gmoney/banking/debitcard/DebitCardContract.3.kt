package com.evmemex.payments.i2gmoney.banking.debitcard

import androidx.annotation.StringRes
import com.evmemex.StringInfo
import com.evmemex.jobs.R
import com.evmemex.payments.i2gmoney.network.response.I2gBankingBankStatementResponse
import com.evmemex.rebar.ui.components.ImageSource

class DebitCardContract {
    /**
     * Only the subclasses that pass statementId, statementPeriod, the partner numbers, phoneNumber
     * or support set those values. Every other item keeps the empty defaults, and support stays
     * REPORT_STOLEN_LOST.
     */
    sealed class DebitCardItem(val viewType: DebitCardViewType, val id: Int,
                           val statementId: String = "", val statementPeriod: String = "",
                           val partnerAccountNumber: CharSequence = "",
                           val partnerRoutingNumber: CharSequence = "",
                           val phoneNumber: String = "",
                           val support: SupportType = SupportType.REPORT_STOLEN_LOST)  {
        /**
         * Each type value must stay unique, because getByValue returns the first match.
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
                 * Returns null for a value that no entry has, so callers must handle an unknown
                 * type.
                 */
                fun getByValue(value: Int) = values().firstOrNull { it.type == value }
            }
        }
        /**
         * The id is fixed at 1, so every banner gets the same id no matter what the card number
         * is.
         */
        data class DebitCardBanner(val cardNumber: CharSequence?):
            DebitCardItem(viewType = DebitCardViewType.DEBIT_CARD_BANNER,
                          id = 1)
        data class Balance(val availableBalance: CharSequence,
                           val pendingBalance: CharSequence?):
            DebitCardItem(viewType = DebitCardViewType.BALANCE,
                          id = 2)

        data class PhoneNumber(@StringRes val title: Int,
                               @StringRes val description: Int,
                               val number: String): DebitCardItem(viewType = DebitCardViewType.PHONE_NUMBER,
            id  = 3,
            phoneNumber = number)

        data class Section(@StringRes val title: Int):
            DebitCardItem(viewType = DebitCardViewType.SECTION,
                          id = title.hashCode())
        data class Footer(val title: CharSequence):
            DebitCardItem(viewType = DebitCardViewType.FOOTER,
                          id = title.hashCode())
        data class PartnerBankAccountNumber(@StringRes val accountName: Int,
                                            val accountNumber: CharSequence):
            DebitCardItem(viewType = DebitCardViewType.PARTNER_BANK_ACCOUNT_NUMBER,
                          id = accountNumber.hashCode(),
                          partnerAccountNumber = accountNumber)
        data class PartnerBankRoutingNumber(@StringRes val accountName: Int,
                                            val routingNumber: CharSequence):
            DebitCardItem(viewType = DebitCardViewType.PARTNER_BANK_ROUTING_NUMBER,
                          id = routingNumber.hashCode(),
                          partnerRoutingNumber = routingNumber)
        data class TransferButton(@StringRes val title: Int,
                                  val disabled: Boolean):
            DebitCardItem(viewType = DebitCardViewType.TRANSFER_BUTTON, id = title.hashCode())
        data class Toggle(@StringRes val title: Int,
                          val subtitle: CharSequence?,
                          val isChecked: Boolean,
                          val errorIcon: ImageSource?) :
            DebitCardItem(viewType = DebitCardViewType.TOGGLE, id = title.hashCode())

        data class SupportButton(@StringRes val title: Int, val supportType: SupportType):
            DebitCardItem(viewType = DebitCardViewType.SUPPORT_BUTTON,
                          id = title.hashCode(), support = supportType)

        /**
         * The id is the hash of the statement's id string, so statements with equal ids get equal
         * item ids.
         */
        data class Statement(val bankStatement: I2gBankingBankStatementResponse.BankStatement):
            DebitCardItem(viewType = DebitCardViewType.STATEMENT,
                          id = bankStatement.id.hashCode(),
                          statementId = bankStatement.id,
                          statementPeriod = bankStatement.period)

        data class SingleLineCell(@StringRes val title: Int) :
            DebitCardItem(viewType = DebitCardViewType.SINGLE_LINE_CELL, id = title.hashCode())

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
                 * This is the LINK_BANK preset. The second call to action is "dismiss", and the id
                 * comes from the hash of the title StringInfo.
                 */
                fun forBankLinking() = BankLinkEducationalCard(
                    ImageSource.Resource(R.drawable.ic_pictogram_bank_circle),
                    StringInfo(com.evmemex.invoice2goplus.R.string.money_ach_bank_link_edu_card_title),
                    StringInfo(com.evmemex.invoice2goplus.R.string.money_ach_bank_link_edu_card_desc),
                    StringInfo(com.evmemex.invoice2goplus.R.string.money_ach_bank_link_edu_positive_button),
                    StringInfo(com.evmemex.invoice2goplus.R.string.dismiss),
                    CardType.LINK_BANK)

                enum class CardType {
                    LINK_BANK,
                    MICRO_DEPOSIT
                }
            }
        }

        enum class SupportType {
            REPORT_STOLEN_LOST,
            GIVE_FEEDBACK,
            FAQ,
            PROHIBITED_PAYMENT_ACCOUNT
        }
    }
}
